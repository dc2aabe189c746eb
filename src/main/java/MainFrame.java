import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Properties;

public class MainFrame extends Frame implements WindowListener {

public void windowIconified(WindowEvent e)    {}
public void windowActivated(WindowEvent e)    {}
public void windowDeiconified(WindowEvent e)   {}
public void windowClosed(WindowEvent e)       {}
public void windowOpened(WindowEvent e)       {}

/**
* Window event handler.
* Called when window is closed.
*/
public void windowClosing(WindowEvent e) {
  // Only this frame is released; System.exit is not called.
  dispose();
}

/**
* Window event handler.
* Called when window is no longer active.
*/
public void windowDeactivated(WindowEvent e) {}

/**
* MainFrame constructor.
* @param comp    Panel to place into frame.
* @param title   Frame title to be displayed.
* @param defargs Arguments applied to the system properties, may be null.
*/
public MainFrame( Component comp, String title, String defargs[]) {
  super( title);
  if( defargs != null) {
    // This is the VM's live property set, so whatever applyArguments stores here is seen
    // system-wide.
    Properties defs = System.getProperties();
    Environment.applyArguments( defargs, defs);
  }
  if( Environment.getFrame() == null) Environment.setFrame( this);   // the first frame owns the console

  if( comp != null)
  {
    add( comp, BorderLayout.CENTER);
  }
  addWindowListener( this);
}

/**
* Change the size of and position window frame.
* @param left    Position of left edge of frame.
* @param top     Position of upper edge of frame.
* @param width   Frame width.
* @param height  Frame height.
*/
public void setFrameBounds(int left, int top, int width, int height) {
  setFrameBounds( new Rectangle( left, top, width, height));
}

/**
* Change the size of and position window frame.
* @param bounds  Bounding rectangle for window frame.
*/
public void setFrameBounds(Rectangle bounds) {
  // The rectangle gives the content area, and the insets are added around it; insets of 30 top and
  // 4 elsewhere turn 400x300 into 408x338.
  Insets insets = getInsets();
  int wid       = insets.left + insets.right;
  int hei       = insets.top + insets.bottom;
  // This goes through setBounds, so the range check in setLocation is not applied.
  super.setBounds( bounds.x, bounds.y, bounds.width  + wid,
                                      bounds.height + hei);
}

/**
 * Changes the size of window rectangle.
 * When the first argument specifies the new width of
 * window frame and the second specifies the new height.
 *
 * @param newWidth Width of window content.
 * @param newHeight Height of window content
 */
public void setFrameSize(int newWidth, int newHeight) {
  // Before the frame is displayable the insets are zero, and the size then equals the content
  // size.
  Insets insets = getInsets();
  int wid = insets.left + insets.right;
  int hei = insets.top + insets.bottom;
  super.setSize(newWidth + wid, newHeight + hei);
}

/**
* Changes the position of window frame.
* When the first argument specifies the new left of
* window frame and the second specifies the new top of window frame.
* @param left Left of window.
* @param top Top of window.
*/
public void setLocation(int left, int top) {
  // Coordinates outside 0..635 and 0..475 fall back to 10; left 700 becomes 10.
  if ((left < 0)||(left > 635)) left = 10;
  if ((top < 0)||(top > 475)) top = 10;
  super.setLocation(left, top);
}
} /* MainFrame */
