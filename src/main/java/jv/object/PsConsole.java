package jv.object;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Console window which shows the text logged by DebugLog.
 */
public class PsConsole extends Dialog implements Runnable {

/**
 * Read-only text area holding the logged text.
 */
protected TextArea text;

/**
 * Create a non-modal console owned by the given frame.
 * Closing its window only hides it.
 * @param owner frame which owns the console.
 */
public PsConsole( Frame owner) {
  super( owner, "Console", false);
  text = new TextArea();
  text.setEditable( false);
  add( text, BorderLayout.CENTER);
  addWindowListener( new WindowAdapter() {
    public void windowClosing( WindowEvent e) { setVisible( false); }
  });
}

/**
 * Add text at the end of the console.
 * @param msg text to add.
 */
public void append( StringBuffer msg) {
  text.append( msg.toString());
}

/**
 * Write the pending messages of DebugLog, which is reached by name since
 * it lies in the unnamed package.
 */
public void run() {
  try {
    Class.forName( "DebugLog").getMethod( "flushPending").invoke( null);
  } catch( Exception e) {
    e.printStackTrace();
  }
}

} // PsConsole
