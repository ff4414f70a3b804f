/*
 * Re-indents JSON text in one pass with four spaces per level, tracking whether it is inside a
 * string so that braces and commas in string values are copied unchanged.
 */
package com.jq.mz.utils;

/**
 * Indents JSON text for logging.
 */
public class JsonUtil {

    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // An escaped character, such as the quote in \", cannot end a string; escapes are
            // tracked only inside strings.
            if (escaped) {
                escaped = false;
            } else if (inString && c == '\\') {
                escaped = true;
            } else if (c == '"') {
                inString = !inString;
            }
            if (inString) {
                sb.append(c);
                continue;
            }
            // Whitespace outside strings is copied as well; {"a":1} becomes "{", a newline, four
            // spaces and "a":1, then a newline and "}".
            switch (c) {
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent++;
                    pad(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    indent--;
                    pad(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    pad(sb, indent);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * If unbalanced closing brackets drive indent below zero, the loop adds nothing.
     */
    private static void pad(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }
}
