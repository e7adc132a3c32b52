package net.minecraft;

/**
 * Stand-in for Minecraft's perspective: first person, third person back and third person front.
 */
public enum class_5498 {
    field_26664("first person"),
    field_26665("third person back"),
    field_26666("third person front");

    private final String description;

    class_5498(String description) {
        this.description = description;
    }

    public boolean method_31034() {
        return this == field_26664;
    }

    public boolean method_31035() {
        return this == field_26666;
    }

    /** The next perspective in vanilla's order, wrapping to first person. */
    public class_5498 method_31036() {
        return values()[(ordinal() + 1) % values().length];
    }

    @Override
    public String toString() {
        return description;
    }
}
