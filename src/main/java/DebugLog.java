import java.awt.Rectangle;
import java.util.Date;

import jv.object.PsConsole;

public final class DebugLog implements Runnable {

/**
* Console adapter object.
*/
public static PsConsole console;      // the console used to display text

/**
* Bounds of default console when no location is given.
*/
public static Rectangle defaultBounds= new Rectangle( 10, 10, 500, 350);

/**
* Global log enable/disable flag.
* If set to false no messages are printed to console.
*/
public static boolean enabled        = true;

/**
* Buffer to hold pending messages to be displayed in text console.
* Queueing pending messages will give them higher priority than console
* refresh.
*/
public static StringBuffer pending= null;

/**
* Thread that does the logging.
*/
public static transient Thread worker = null;

/**
 * Both stay zero until resetTimers runs, so elapsedSinceStart would then return milliseconds since
 * the epoch.
 */
public static long startTime, lastTime;

/**
* Print memory usage statistics after handling an out-of-memory condition.
* @param err received error message.
*/
public static void reportOutOfMemory( OutOfMemoryError err) {

  long curr;

  // Taken before the collection, so it reports the heap in use when the error hit.
  curr   = usedMemory();
  System.gc();
  Environment.notifyState( 0x04, 10);

  System.out.println("Out of memory occurred! Try using command line parameter\n  java -Xmx256m or -Xmx512m or higher"+
                "\nto increase the maximal memory available to the virtual machine.");
  err.printStackTrace();
  System.out.println("Current maximal memory of VM = " +String.valueOf(curr)+" byte");
}

/**
* Add message into default info buffer.
* Use this method if one does not want to force a console display
* during a critical program session.
* @param msg message to be logged in the pending buffer.
*/
public static final synchronized void queueMessage( String msg)
{
  if( pending== null)
    pending= new StringBuffer();

  pending.append( msg);

  // At most one writer thread at a time; flushPending clears worker so the next message can start
  // another.
  if( isConsoleReady() && worker== null) {

    // start a thread to do the writing in parallel
    worker= new Thread( console, Environment.getProgramName() + ": " + Environment.getMessage(12010));

    worker.start();
  }
}

public void run() { }

public static boolean isConsoleReady()
{
  if( console== null)
    return false;

  return true;
}

public static long elapsedSinceStart() {
    return (new Date()).getTime()-startTime;
}

public static long elapsedSinceLast() // in ms
{
  long diff, time;
  time = (new Date()).getTime();
  diff = time-lastTime;
  // Each call restarts the interval, so two calls measure the time between them.
  lastTime=time;
  return diff;
}

/**
 * Flush pending messages to the console and reset the worker thread.
 */
public static final synchronized void flushPending() {
  worker= null;

  // worker is cleared even when there is nothing to flush.
  if( pending== null)
    return;

  // Without a console the text stays pending and is shown once getConsole creates one.
  if( isConsoleReady()) {
    console.append( pending);
    pending= null;         // free buffer
  }
} /* flushPending */

public static long usedMemory() {

  Runtime rt = Runtime.getRuntime();
  long tot   = rt.totalMemory(),
       free  = rt.freeMemory();

  // Heap in use out of the heap currently allocated, in bytes, not out of the maximum.
  return tot - free; //Bytes

}


public static PsConsole getConsole()
{
  // A console is only created once the environment has a frame, and messages queued before then
  // are flushed right after.
  if( console == null && Environment.getFrame() != null)
  {
   console= new PsConsole( Environment.getFrame());

   flushPending();
  }
  return console;
}

/**
 * Log a message to the console.
 *
 * @param msg message to be logged. If message is a null string
 * nothing will be logged.
 * @param forceShow if set to true the info window will popup again if
 * it was inactive.
 */
public static final synchronized void log( String msg, boolean forceShow)
{
  // When disabled, messages are dropped, not queued.
  if( !enabled)
    return;

  if( msg== null)
    return;

  // Queued first, so even when no console can be created the text remains pending and is also
  // printed to standard output.
  queueMessage( msg);   // this will start updater if console is ready

  if( forceShow)        // force console to be visible
  {
    if( !isConsoleReady())
    {
      if( getConsole() == null)
      {
        System.out.println( "PsDebug.error: " + Environment.getMessage(38000));   // no console
        System.out.println( "\t" + Environment.getMessage(38001) + ": "+ msg);
        new Throwable().printStackTrace();
        return;
      }

      // The default bounds are applied only when the console is first created on this path.
      console.setBounds( defaultBounds);
    }

    if( !console.isShowing())
      console.setVisible( true);
  }
} /* log */

/**
 * Log a message to the console.
 *
 * This call just completes the given message with the line terminator and
 * then forwards to log( String, boolean).
 *
 * @param msg message to be logged.
 * @param forceShow if set to true the info window will popup again if
 * it was inactive.
 * @see #log( String, boolean)
 */
public static final synchronized void logLine( String msg, boolean forceShow)
{
  // Concatenation turns a null msg into the text null, so log's null check does not drop it.
  log( msg+"\n", forceShow);
}

/**
 * Like logLine( String, boolean) except that it assumes always that forceShow
 * is true for user information and debugging.
 *
 * This call just completes the given message with the line terminator and
 * then forwards to log( String, boolean=true).
 * @param msg String the message to be logged
 * @see #log( String, boolean)
 */
public static final synchronized void logLine( String msg)
{
  boolean forceShow= true;
  logLine( msg, forceShow);
}

/**
 * Initializes the start time and the time diff counter.
 */
public static void resetTimers()
{
  startTime = (new Date()).getTime();
  lastTime = startTime;
}

} // DebugLog
