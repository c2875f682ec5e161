package app.mime;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class TextContentBody extends ContentBody
{

	   private final byte[] content;
    
	   private final Charset charset;

   /**
    * Creates a new TextContentBody, encoding the text as US-ASCII.
    * 
    * @param text
    * @param mimeType
    */
   private TextContentBody(final String text, final String mimeType) throws UnsupportedEncodingException
   {
	      super(mimeType);
	      if (text == null)
	      {
	         throw new IllegalArgumentException("Text may not be null");
	      }
	      final Charset charset = Charset.forName("US-ASCII");
	      this.content = text.getBytes(charset.name());
	      this.charset = charset;
   }
   /**
    * ContentBody for sending of simple text data
    * 
    * @param text message
    */
   public TextContentBody(String text) throws UnsupportedEncodingException
   {
        this(text,"text/plain");
   }

   @Override
   public final void writeTo(final OutputStream out) throws IOException
   {
      if (out == null)
      {
         throw new IllegalArgumentException("Output stream may not be null");
      }
      final InputStream in = new ByteArrayInputStream(this.content);
      final byte[] tmp = new byte[4096];
      int l;
      while ((l = in.read(tmp)) != -1)
      {
         out.write(tmp, 0, l);
      }
      out.flush();
   }

   @Override
   public final String getFilename()
   {
      return null;
   }

   /**
    * Returns the charset parameter of the <code>Content-Type</code> header
    * field to use when transmitting text contents. 
    *
    * @return The name of the charset.
    */
   @Override
   public final String getCharset()
   {
       return this.charset.name();
   }

   /**
    * Returns the transfer encoding for the text content.
    *
    * @return {@code ""}.
    */
   @Override
   public final String getTransferEncoding()
   {
       return "";
   }
   /**
    * Returns the length of the encoded text.
    */
   @Override
   public final long getContentLength()
   {
      return this.content.length;
   }
}
