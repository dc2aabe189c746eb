import java.awt.Label;
import java.awt.Panel;

/**
 * Example caller of the library: a MainFrame with a label that shows the name of its PsObject,
 * and a few lines logged to the console. Closing the frame ends the program.
 */
public class Example {

public static void main( String args[]) {
  Panel panel = new Panel();
  NameLabel label = new NameLabel();
  panel.add( label);
  MainFrame frame = new MainFrame( panel, "Example", new String[] { "greeting=hello"});
  System.out.println( "greeting = " + System.getProperty( "greeting"));
  frame.pack();                     // the insets are known once the frame is displayable
  frame.setFrameBounds( 530, 10, 240, 100);
  frame.setVisible( true);

  DebugLog.logLine( "Hello from the example.");
  DebugLog.logLine( "Used memory: " + DebugLog.usedMemory() + " bytes");

  PsObject obj = new PsObject();
  obj.assignDefaultName();
  obj.addChild( new PsObject());
  obj.addMember( "Label", label);
  obj.setName( "Renamed object");
  obj.propagate( obj);
  DebugLog.logLine( "Propagated the new name " + obj.getName());
  System.out.println( obj);
}

/**
 * Label which shows the name of its parent when propagated.
 */
static class NameLabel extends Label implements Widget {
  PsObject parent;
  NameLabel() { super( "(no name yet)"); }
  public void setParent( PsObject newParent) { parent = newParent; }
  public void setOutdated( boolean flag) { }
  public boolean propagate( Object trigger) {
    setText( parent.getName());
    getParent().validate();
    return true;
  }
}

} // Example
