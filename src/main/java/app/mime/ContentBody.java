package app.mime;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of one MIME part: its content type, and the content that it writes out.
 */
public abstract class ContentBody
{

   private final String mimeType;

   /**
    * @param mimeType the content type, such as "text/plain"
    */
   protected ContentBody(final String mimeType)
   {
      this.mimeType = mimeType;
   }

   /**
    * Returns the content type of the body, without its parameters.
    */
   public String getMimeType()
   {
      return this.mimeType;
   }

   /**
    * Writes the content to the stream.
    */
   public abstract void writeTo(OutputStream out) throws IOException;

   /**
    * Returns the file name to send with the content, or {@code null} if there is none.
    */
   public abstract String getFilename();

   /**
    * Returns the charset of the content, or {@code null} if it is not text.
    */
   public abstract String getCharset();

   /**
    * Returns the value of the <code>Content-Transfer-Encoding</code> header field.
    */
   public abstract String getTransferEncoding();

   /**
    * Returns the length of the content in bytes.
    */
   public abstract long getContentLength();
}
