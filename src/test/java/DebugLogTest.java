/*
 * JUnit tests of DebugLog covering its queue of early text, the console built once a frame exists,
 * the worker thread, dropped messages, the timers and the out-of-memory report. DebugLog and
 * Environment keep their state in static fields, so the @Before method clears the console, the
 * queue, the worker and the frame, and turns logging on. The @After method restores System.out and
 * disposes any frame. Tests that check printed text call capture first, which sends System.out
 * into a buffer that flushes on each println.
 */
import static org.junit.Assert.*;

import java.awt.TextArea;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DebugLogTest {

MainFrame frame;
PrintStream out = System.out;
ByteArrayOutputStream printed = new ByteArrayOutputStream();

@Before public void reset() {
  DebugLog.console = null;
  DebugLog.pending = null;
  DebugLog.worker  = null;
  DebugLog.enabled = true;
  Environment.setFrame( null);
}

@After public void dispose() {
  System.setOut( out);
  if( frame != null) frame.dispose();
}

/**
 * The TextArea is read as component 0, the only component PsConsole adds to itself.
 */
static String consoleText() {
  return ((TextArea)DebugLog.console.getComponent( 0)).getText();
}

void capture() { System.setOut( new PrintStream( printed, true)); }

@Test public void textQueuedBeforeAFrameShowsOnceTheConsoleExists() throws Exception {
  DebugLog.log( "early ", false);
  assertNull( DebugLog.console);
  assertEquals( "early ", DebugLog.pending.toString());
  // No Environment frame is set, so this frame becomes it. The forced logLine that follows then
  // builds the console owned by this frame and puts the queued "early " in front of "first".
  frame = new MainFrame( null, "Owner", null);
  DebugLog.logLine( "first");
  assertSame( frame, DebugLog.console.getOwner());
  assertTrue( DebugLog.console.isShowing());
  assertEquals( "early first\n", consoleText());
  assertNull( DebugLog.pending);

  // later text goes through the worker thread, which clears worker when done
  Thread worker;
  synchronized( DebugLog.class) {   // holds the worker back until it is read
    DebugLog.logLine( "second", false);
    worker = DebugLog.worker;
  }
  assertEquals( "Program: Console Updater", worker.getName());
  // The join has a 5000 ms bound, so a stuck worker makes the asserts below fail instead of
  // hanging the run.
  worker.join( 5000);
  assertNull( DebugLog.worker);
  assertEquals( "early first\nsecond\n", consoleText());

  // a closed console comes up again with forceShow only
  DebugLog.console.dispatchEvent( new WindowEvent( DebugLog.console, WindowEvent.WINDOW_CLOSING));
  assertFalse( DebugLog.console.isShowing());
  // With false as the second argument, the text is not forced into view, so the closed console
  // stays hidden. The one-argument logLine on the next line forces it to show.
  DebugLog.log( "quiet", false);
  assertFalse( DebugLog.console.isShowing());
  DebugLog.logLine( "loud");
  assertTrue( DebugLog.console.isShowing());
}

@Test public void disabledLoggingAndNullMessagesAreDropped() {
  DebugLog.enabled = false;
  DebugLog.logLine( "dropped", false);
  DebugLog.enabled = true;
  DebugLog.log( null, false);
  assertNull( DebugLog.pending);
}

@Test public void withoutAFrameForceShowPrintsTheMessage() {
  capture();
  DebugLog.logLine( "lost");
  assertNull( DebugLog.console);
  // With no frame there is no console, so the forced line is printed as an error. The error line
  // is followed by the message on a tab-indented line and then a blank line.
  assertEquals( "PsDebug.error: No console available.\n\tMessage: lost\n\n", printed.toString());
}

@Test public void timersMeasureSinceStartAndSinceLast() throws Exception {
  DebugLog.resetTimers();
  Thread.sleep( 30);
  assertTrue( DebugLog.elapsedSinceStart() >= 30);
  long first = DebugLog.elapsedSinceLast();
  assertTrue( first >= 30);
  // The first elapsedSinceLast call moves the mark, so an immediate second call is expected to
  // return less than the first.
  assertTrue( DebugLog.elapsedSinceLast() < first);
}

@Test public void outOfMemoryReportsAdviceAndNotifiesTheEnvironment() {
  capture();
  Environment.state = 0;
  DebugLog.reportOutOfMemory( new OutOfMemoryError());
  assertTrue( printed.toString().contains( "java -Xmx256m or -Xmx512m"));
  assertTrue( printed.toString().contains( "Current maximal memory of VM = "));
  // The state starts at 0, so exactly the flag set by the report, with level 10, is expected.
  assertEquals( 0x04, Environment.state);
  assertEquals( 10, Environment.stateLevel);
  assertTrue( DebugLog.usedMemory() > 0);
}
}
