// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): helpers.
package com.easefun.polyvsdk;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {
    /**
     * The throwable's stack trace, cut to maxLines lines when maxLines is positive.
     */
    public static String getExceptionFullMessage(Throwable throwable, int maxLines) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String text = writer.toString();
        if (maxLines <= 0) {
            return text;
        }
        String[] lines = text.split("\n");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < Math.min(maxLines, lines.length); i++) {
            builder.append(lines[i]).append('\n');
        }
        return builder.toString();
    }
}
