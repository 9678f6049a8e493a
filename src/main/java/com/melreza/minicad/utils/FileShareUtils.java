/*
 * Builds ACTION_SEND intents and wraps each in a chooser, so the user picks the receiving app
 * every time.
 */
package com.melreza.minicad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands a file or a text to the system share sheet.
 */
public class FileShareUtils {

    public static void share(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A wildcard MIME type lets any app that accepts sends offer itself, whatever the file's
        // format.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // A null chooser title leaves the system's default heading, and the chooser starts from
        // the given context.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
