package zenrafen.com.tvremote.model;

/**
 * One remote button as the assets hold it: its label and its Pronto hex code.
 */
public class Remote {
    private String name;
    private String text;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
