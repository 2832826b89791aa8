/*
 * Performs a blocking GET, so Android requires it off the main thread; a bad status and a missing
 * match both surface as IOException.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a page and cuts a value out of it with a regular expression.
 */
public class HttpRegexFetcher {

    /**
     * GETs url, reads it as UTF-8 and returns group 1 of the first match of regex. Throws when the
     * page can't be had or nothing matches.
     */
    public static String fetchMatch(String url, String regex) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any code other than 200, including 204 or a redirect the connection did not follow,
            // ends the call here.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The whole body is buffered before matching, and any charset the response declares is
            // ignored.
            Matcher matcher = Pattern.compile(regex).matcher(out.toString("UTF-8"));
            if (!matcher.find()) {
                throw new IOException("no match for " + regex + " in " + url);
            }
            // The regex needs a capturing group: without one this throws
            // IndexOutOfBoundsException, and a group that took no part in the match gives null.
            return matcher.group(1);
        } finally {
            connection.disconnect();
        }
    }
}
