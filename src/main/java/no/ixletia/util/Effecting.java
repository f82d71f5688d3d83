package no.ixletia.util;

/**
 * Represents an effect that can be performed on a certain object.
 */
public interface Effecting {

    /**
     * Untyped counterpart to the tree Effecting, with no walk context.
     */
    void effect(Object object);
}
