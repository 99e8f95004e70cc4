package helpers;

import android.widget.TextView;

/** Small shared pieces of code that many screens call. */
public class Helpers {

    public static String getText(TextView view) {
        return view.getText().toString();
    }

    public static String textOf(TextView view) {
        return getText(view);
    }

    public static String inputOf(TextView view) {
        return getText(view);
    }

    public static void log(String label, String value, java.io.PrintStream out) {
        out.println(label + value);
    }

    public static void printValue(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }
}
