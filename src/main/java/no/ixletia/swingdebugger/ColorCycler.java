package no.ixletia.swingdebugger;

import java.awt.Color;
import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Simple color cycler for the foreground and background of a component.
 */
public class ColorCycler {

    private Component component;
    private Color background;
    private Color foreground;

    /**
     * Start color cycler thread.
     */
    public void start() {
	new Thread(new Runnable() {
		public void run() {
		    while(true) {
			try {
			    // Foreground goes from gray 100 up to 195 in steps of 5, then from 200 back down
			    // to 100. The background is 255 minus that, so 100 gives 155. That is 41 steps of
			    // 20 ms each, about 0.8 s per full cycle.
			    for(int index = 100; index < 200; index += 5) {
				Thread.sleep(20);
				cycleComponent(index);
			    }
			    for(int index = 200; index >= 100; index -= 5) {
				Thread.sleep(20);
				cycleComponent(index);
			    }
			} catch(InterruptedException interruptedException) {
			    // Ignored, cycling continues.
			}
		    }
		}
	    }).start();
    }

    /**
     * Set the component whose colors are cycled. The colors of the
     * previous component are restored.
     *
     * @param component component to cycle, or null for none
     */
    public synchronized void setComponent(Component component) {
	if(this.component != null) {
	    // Copy the previous component and its saved colors now, because the fields are overwritten
	    // below before the Swing task runs.
	    final Component previous = this.component;
	    final Color foreground = this.foreground;
	    final Color background = this.background;
	    SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			previous.setForeground(foreground);
			previous.setBackground(background);
		    }
		});
	}
	this.component = component;

	if(component != null) {
	    foreground = component.getForeground();
	    background = component.getBackground();
	}
    }

    /**
     * Set the colors of the current component from the specified gray level.
     *
     * @param color gray level of the foreground; the background gets the inverse
     */
    private synchronized void cycleComponent(final int color) {
	if(component != null) {
	    // Local copy, so the Swing task paints the component that was current at scheduling time,
	    // even if setComponent changes the field first.
	    final Component component = this.component;
	    SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			int inverse = 255 - color;
			component.setForeground(new Color(color, color, color));
			component.setBackground(new Color(inverse, inverse, inverse));
		    }
		});
	}
    }
}
