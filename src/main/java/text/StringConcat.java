/*
 * Appends first, then last, to sb, changing it, and returns sb's full text.
 */
package text;

public final class StringConcat {
    public static String concat (String first, StringBuilder sb, String last){
        sb.append(first.toString());
        sb.append(last);
        return sb.toString();
    }
}
