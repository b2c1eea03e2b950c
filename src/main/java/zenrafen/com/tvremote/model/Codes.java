package zenrafen.com.tvremote.model;

/**
 * One Pronto hex code of a set top box table.
 */
public class Codes {
    private String text;

    public String getText() {
        return text;
    }
}
