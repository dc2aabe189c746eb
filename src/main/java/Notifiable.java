/**
 * Object that takes part in change propagation.
 */
public interface Notifiable {

/**
 * Propagate a change.
 * @param trigger The object that changed.
 * @return boolean result of the propagation.
 */
public boolean propagate( Object trigger);

} // Notifiable
