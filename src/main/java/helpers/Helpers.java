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

    public static String inputText(TextView view) {
        return getText(view);
    }

    public static String amountTextOf(TextView view) {
        return getText(view);
    }

    public static String getTextValue(TextView view) {
        return getText(view);
    }

    public static String amountText(TextView view) {
        return getText(view);
    }

    public static String trimmedText(TextView view) {
        return getTrimmedText(view);
    }

    public static int parseIntOf(TextView view) {
        return parseAmount(view);
    }

    public static String labelText(TextView view) {
        return getText(view);
    }

    public static int intOf(TextView view) {
        return parseAmount(view);
    }

    public static String getTrimmedText(TextView view) {
        return getText(view).trim();
    }

    /** The view's text as a whole number. */
    public static int parseAmount(TextView view) {
        return Integer.parseInt(getText(view));
    }

    public static int amountOf(TextView view) {
        return parseAmount(view);
    }

    public static int inputAmount(TextView view) {
        return parseAmount(view);
    }

    public static int getInt(TextView view) {
        return parseAmount(view);
    }

    public static int getIntValue(TextView view) {
        return parseAmount(view);
    }

    public static boolean isEmpty(TextView view) {
        return android.text.TextUtils.isEmpty(view.getText());
    }

    /** The digit at the given position of the text. */
    public static int digitAt(String text, int index) {
        return Integer.parseInt(String.valueOf(text.charAt(index)));
    }

    /** Puts game and amount into the bet data and the data into the bet. */
    public static void fillBet(com.pritador.project.sm.pojo.DataF data, String game, String money,
                               com.pritador.project.sm.pojo.Game bet, com.pritador.project.sm.pojo.DataF betData) {
        data.setGame(game);
        data.setMoney(money);
        bet.setDataF(betData);
    }

    public static void fillBet(String amount, com.pritador.project.sm.pojo.DataF data, String game, String money,
                               com.pritador.project.sm.pojo.Game bet, com.pritador.project.sm.pojo.DataF betData) {
        fillBet(data, game, money, bet, betData);
    }

    /** A StringBuilder that starts with the given text (the caller appends the rest). */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newStringBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder newMessage(String text) {
        return newBuilder(text);
    }

    public static StringBuilder startText(String text) {
        return newBuilder(text);
    }

    public static StringBuilder stringBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return newBuilder(text);
    }

    public static StringBuilder debugBuilder(String text) {
        return newBuilder(text);
    }

    public static StringBuilder buildMessage(String text) {
        return newBuilder(text);
    }

    /** Puts the value and applies the edit. */
    public static void putString(android.content.SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveString(android.content.SharedPreferences.Editor editor, String key, String value) {
        putString(editor, key, value);
    }

    public static void putStringAndApply(android.content.SharedPreferences.Editor editor, String key, String value) {
        putString(editor, key, value);
    }

    public static void putAndApply(android.content.SharedPreferences.Editor editor, String key, String value) {
        putString(editor, key, value);
    }

    public static void putPreference(android.content.SharedPreferences.Editor editor, String key, String value) {
        putString(editor, key, value);
    }

    public static void savePreference(android.content.SharedPreferences.Editor editor, String key, String value) {
        putString(editor, key, value);
    }

    public static void log(String label, String value, java.io.PrintStream out) {
        out.println(label + value);
    }

    public static void printValue(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }

    public static void printJoined(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }

    public static void printTagged(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }

    public static void printLabeled(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }

    public static void printWithLabel(String label, String value, java.io.PrintStream out) {
        log(label, value, out);
    }

    /** Logs the message with the throwable's message appended. */
    public static void logError(Throwable t, StringBuilder message, String tag) {
        android.util.Log.d(tag, message.append(t.getMessage()).toString());
    }

    public static void logFailure(Throwable t, StringBuilder message, String tag) {
        logError(t, message, tag);
    }

    public static void logThrowable(Throwable t, StringBuilder message, String tag) {
        logError(t, message, tag);
    }
}
