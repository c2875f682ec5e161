package app.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileContentBody extends ContentBody
{
        
	   private final File file;
            
	   private final String filename;
            
	   private final String charset;
    
   /**
    * Creates a new FileContentBody.
    * 
    * @param file
    * @param filename
    * @param mimeType
    * @param charset
    */
   public FileContentBody(final File file, final String filename , final String mimeType, final String charset)
   {
      super(mimeType);
      if (file == null)
      {
         throw new IllegalArgumentException("File may not be null");
      }
      this.file = file;
      if (filename != null)
      {
         this.filename = filename;
      }
      else
      {
         this.filename = file.getName();
      }
      this.charset = charset;
   }

   @Override
   public final void writeTo(final OutputStream out) throws IOException
   {
      if (out == null)
      {
         throw new IllegalArgumentException("Output stream may not be null");
      }
      final InputStream in = new FileInputStream(this.file);
      try
      {
         final byte[] tmp = new byte[4096];
         int l;
         while ((l = in.read(tmp)) != -1)
         {
            out.write(tmp, 0, l);
         }
         out.flush();
      }
      finally
      {
         in.close();
      }
   }
   @Override
   public final String getFilename()
   {
       return this.filename;
   }
   /**
    * Returns the charset parameter of the <code>Content-Type</code> header
    * field to use when transmitting text contents. 
    *
    * @return The name of the charset or {@code null} if not defined.
    */
   @Override
   public final String getCharset()
   {
       return this.charset;
   }

   /**
    * Returns the transfer encoding for binary content.
    *
    * @return {@code "binary"}.
    */
   @Override
   public final String getTransferEncoding()
   {
       return "binary";
   }
   /**
    * Returns the contents length of the attached file.
    */
   @Override
   public final long getContentLength()
   {
      return this.file.length();
   }

   


}
