package InfineLib;

/** A combo entry: an id kept out of sight and the name the combo shows. */
public class ComboItem {

    private final String id;
    private final String name;

    public ComboItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getid() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
