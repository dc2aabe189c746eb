import java.awt.Frame;
import java.io.InputStream;
import java.util.Properties;

/**
 * Environment of the program: its frame, its state, its identity and its numbered messages.
 */
public final class Environment {

/**
 * State bits set by notifyState.
 */
public static int state       = 0;

/**
 * Level given with the last notifyState.
 */
public static int stateLevel  = 0;

/**
 * Frame of the program, owner of the console.
 */
private static Frame frame    = null;

/**
 * Texts read once from Environment.properties.
 */
private static Properties texts = null;

/**
 * Store each argument of the form key=value in the given properties.
 * @param args    arguments, others than key=value are skipped.
 * @param props   properties to store into.
 */
public static void applyArguments( String args[], Properties props) {
  for( int i= 0; i< args.length; i++) {
    int eq = args[i].indexOf( '=');
    if( eq > 0)
      props.put( args[i].substring( 0, eq), args[i].substring( eq+1));
  }
}

/**
 * Get a text of Environment.properties, read on first use.
 * @param key key of the text.
 * @return String the text, or null if missing.
 */
private static synchronized String getText( String key) {
  if( texts == null) {
    texts = new Properties();
    try {
      InputStream in = Environment.class.getResourceAsStream( "Environment.properties");
      texts.load( in);
      in.close();
    } catch( Exception e) {
      e.printStackTrace();
    }
  }
  return texts.getProperty( key);
}

/**
 * Get the text of a numbered message.
 * @param id number of the message.
 * @return String text of the message.
 */
public static String getMessage( int id) { return getText( String.valueOf( id)); }

/**
 * Get the name of the program.
 * @return String program name.
 */
public static String getProgramName() { return getText( "programName"); }

/**
 * Get the version of the program.
 * @return String version.
 */
public static String getVersion() { return getText( "version"); }

/**
 * Get the author of the program.
 * @return String author.
 */
public static String getAuthor() { return getText( "author"); }

/**
 * Record a state flag and its level.
 * @param flag  bit to set in state.
 * @param level level kept in stateLevel.
 */
public static synchronized void notifyState( int flag, int level) {
  state     |= flag;
  stateLevel = level;
}

/**
 * Get the frame of the environment.
 * @return Frame the frame, or null if none is set.
 */
public static Frame getFrame() { return frame; }

/**
 * Set the frame of the environment.
 * @param newFrame frame which owns the console.
 */
public static void setFrame( Frame newFrame) { frame = newFrame; }

} // Environment
