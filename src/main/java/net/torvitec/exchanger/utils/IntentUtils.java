/*
 * Builds ready-to-launch intents: one that opens an email draft through a mailto URI, and one that
 * shares plain text with a subject.
 */
package net.torvitec.exchanger.utils;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {
   public static final int $stable = 0;
   public static final IntentUtils INSTANCE = new IntentUtils();
   private static final String EMAIL_SCHEME = "mailto";
   private static final String SHARE_TYPE = "text/plain";

   private IntentUtils() {
   }

   /**
    * The subject and body are percent-encoded so that spaces or an ampersand cannot break the
    * query; for example, "Hi there" becomes "Hi%20there". The recipient is inserted as given.
    */
   public final Intent createEmail(String recipient, String subject, String body) {
      String encodedSubject = Uri.encode(subject);
      String encodedBody = Uri.encode(body);
      Uri uri = Uri.parse("mailto:" + recipient + "?subject=" + encodedSubject + "&body=" + encodedBody);
      // SENDTO with a mailto URI limits the choice of handlers to apps that accept mailto links,
      // which are normally email clients.
      Intent intent = new Intent("android.intent.action.SENDTO", uri);
      return intent;
   }

   /**
    * SEND with a text/plain type offers every app that accepts shared text; the subject and text
    * travel as the standard extras.
    */
   public final Intent createShare(String subject, String text) {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.setType("text/plain");
      intent.putExtra("android.intent.extra.SUBJECT", subject);
      intent.putExtra("android.intent.extra.TEXT", text);
      return intent;
   }
}
