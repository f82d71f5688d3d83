package no.ixletia.swingdebugger.swing;

/**
 * Marker interface for views.
 */
public interface IxletiaView {
}
