/*
 * JUnit tests of MainFrame. They cover hosting a component in the BorderLayout centre, storing
 * key=value arguments as system properties, the first frame registering itself with Environment,
 * bounds that add the insets to the content, the location fallback, and closing one frame. Both
 * fields are disposed after each test so no window outlives it.
 */
import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

public class MainFrameTest {

MainFrame frame, other;

@After public void dispose() {
  if( frame != null) frame.dispose();
  if( other != null) other.dispose();
}

/**
 * The Environment frame is cleared first, so frame, created before other, is the first one and
 * must be the one kept.
 */
@Test public void hostsTheComponentAppliesArgumentsAndTheFirstFrameOwnsTheEnvironment() {
  Environment.setFrame( null);
  Label comp = new Label( "content");
  frame = new MainFrame( comp, "Title", new String[] { "mainframe.test=yes"});
  other = new MainFrame( null, "Other", null);
  assertEquals( "yes", System.getProperty( "mainframe.test"));
  assertEquals( "Title", frame.getTitle());
  assertSame( comp, ((BorderLayout)frame.getLayout()).getLayoutComponent( BorderLayout.CENTER));
  assertSame( frame, Environment.getFrame());
}

@Test public void frameBoundsAndSizeAddTheInsetsToTheContent() {
  // Fixed insets, as a window manager's decoration gives them; bare Xvfb has none.
  frame = new MainFrame( new Label( "content"), "Sized", null) {
    // With these insets, setFrameBounds for 400x300 gives a width of 400+4+4 = 408 and a height of
    // 300+30+4 = 334, while x stays 700. setFrameSize of 200x100 gives 208x134.
    public Insets getInsets() { return new Insets( 30, 4, 4, 4); }
  };
  frame.setFrameBounds( 700, 500, 400, 300);
  assertEquals( 700, frame.getX());
  assertEquals( 408, frame.getWidth());
  assertEquals( 334, frame.getHeight());
  frame.setFrameSize( 200, 100);
  assertEquals( 208, frame.getWidth());
  assertEquals( 134, frame.getHeight());
}

@Test public void setLocationFallsBackToTenOutsideTheRange() {
  frame = new MainFrame( null, "Placed", null);
  // An x of 700 is refused and replaced by 10, while 635 is kept. A y of -1 is likewise replaced
  // by 10.
  frame.setLocation( 700, 40);
  assertEquals( 10, frame.getX());
  assertEquals( 40, frame.getY());
  frame.setLocation( 635, -1);
  assertEquals( 635, frame.getX());
  assertEquals( 10, frame.getY());
}

@Test public void closingDisposesOnlyThisFrame() {
  frame = new MainFrame( null, "Closed", null);
  other = new MainFrame( null, "Open", null);
  frame.setVisible( true);
  other.setVisible( true);
  // The closing event is dispatched directly, so the window listener runs without a window
  // manager.
  frame.dispatchEvent( new WindowEvent( frame, WindowEvent.WINDOW_CLOSING));
  assertFalse( frame.isDisplayable());
  assertTrue( other.isDisplayable());
}
}
