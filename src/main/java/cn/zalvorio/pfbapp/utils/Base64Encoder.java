/*
 * Encodes bytes as standard Base64, using '+' and '/' and padding with '='. encode splits the
 * input into chunks of 57 bytes, which is 76 output characters. encodeChunk turns each chunk into
 * characters, and encode appends each chunk's characters followed by the system line separator.
 * The static initializer must fill the tables before any encoding: the 64-entry alphabet and a
 * 128-entry reverse map in which characters outside the alphabet map to -1.
 */
package cn.zalvorio.pfbapp.utils;

public final class Base64Encoder {
    /**
     * Read from the system property, so the line endings in the output depend on the platform.
     */
    private static final String lineSeparator = System.getProperty("line.separator");
    private static char[] encodeTable = new char[64];
    private static byte[] decodeTable = new byte[128];

    static {
        int i = 0;

        // 编码表 
        for (char c = 'A'; c <= 'Z'; c = (char) (c + 1))
            encodeTable[i++ ] = c;

        for (char c = 'a'; c <= 'z'; c = (char) (c + 1))
            encodeTable[i++ ] = c;

        for (char c = '0'; c <= '9'; c = (char) (c + 1))
            encodeTable[i++ ] = c;

        encodeTable[i++ ] = '+';
        encodeTable[i++ ] = '/';

        // 解码表
        for (int k = 0; k < decodeTable.length; k++)
            decodeTable[k] = -1;

        // Every alphabet character is below 128, so each one fits as an index into the reverse
        // table.
        for (int k = 0; k < 64; k++)
            decodeTable[encodeTable[k]] = (byte) k;
    }

    /**
     * 对字节数组进行编码 
     *
     * @param data
     *            输入的原始字节数组
     * @return 输出base64编码
     */
    public static String encode(byte[] data) {

        // 获取行分隔符 
        String lineSep = lineSeparator;
        //每个块的长度，最后一块的长度可能小于等于此值 
        int chunkLength = 57;

        // 计算块数量 
        int chunkCount = (data.length + chunkLength - 1) / chunkLength;

        // 计算编码后的字节数 
        int encodedDataLength = (data.length + 2) / 3 * 4;
        // The total is exact because 57 is a multiple of 3, so only the last chunk can carry
        // padding. For example, 100 bytes gives 2 chunks, (102 / 3) * 4 = 136 characters and 2
        // separators. Empty input gives 0 chunks and returns an empty string.
        int bufferLength = encodedDataLength + chunkCount * lineSep.length();

        StringBuilder sb = new StringBuilder(bufferLength);

        //对一个个块进行编码 
        for (int i = 0; i < data.length; i += chunkLength) {
            int paddedDataLength = Math.min(data.length - i, chunkLength);

            // 对子块进行编码  
            char[] line = encodeChunk(data, i, paddedDataLength);
            sb.append(line);
            // A separator follows every chunk, including the last one.
            sb.append(lineSep);
        }
        return sb.toString();
    }

    /**
     * 对block进行编码 
     *
     * @param inbuff
     *            输入的字节数组
     * @param inBuffOffset
     *            块的起始位置
     * @param inBuffLength
     *            块的长度
     * @return 块的base64编码
     */
    private static char[] encodeChunk(byte[] inbuff, int inBuffOffset,
                                      int inBuffLength) {

        //本块长度 
        int orgLen = inBuffLength;

        // 不含填充字符的编码长度
        int bodyLen = (orgLen * 4 + 2) / 3;
        // 含填充字符的编码长度
        int bufLen = (orgLen + 2) / 3 * 4;

        // For a 4-byte chunk, bodyLen = (16 + 2) / 3 = 6 and bufLen = 8, so the output is six
        // alphabet characters followed by "==".
        char[] buffer = new char[bufLen];

        int end = inBuffOffset + orgLen;
        int pos = inBuffOffset;
        int j = 0;
        while (pos < end) {
            int b0 = inbuff[pos++ ] & 0xFF;
            // Bytes past the chunk's end count as 0, so a final group of 1 or 2 bytes still
            // produces four 6-bit indices.
            int b1 = pos < end ? inbuff[pos++ ] & 0xFF : 0;
            int b2 = pos < end ? inbuff[pos++ ] & 0xFF : 0;

            // Splits the 24 bits of three bytes into four 6-bit alphabet indices, from the most
            // significant bits down.
            int n0 = b0 >>> 2;
            int n1 = ((b0 & 0x03) << 4) | (b1 >>> 4);
            int n2 = ((b1 & 0x0F) << 2) | (b2 >>> 6);
            int n3 = b2 & 0x3F;

            buffer[j++ ] = encodeTable[n0];

            buffer[j++ ] = encodeTable[n1];

            // 剩下的字节不足3个时以'='填充
            if (j < bodyLen)
                buffer[j++ ] = encodeTable[n2];
            else
                buffer[j++ ] = '=';

            // Once j reaches bodyLen, the remaining slots in the group hold only zero fill bits,
            // so they become '='.
            if (j < bodyLen)
                buffer[j++ ] = encodeTable[n3];
            else
                buffer[j++ ] = '=';
        }
        return buffer;
    }

}
