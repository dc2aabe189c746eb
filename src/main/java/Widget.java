/**
 * UI element or related object held as a member by a PsObject.
 * Callers implement it for their own UI elements and hand them in with PsObject.addMember.
 */
public interface Widget extends Notifiable {

/**
 * Set the PsObject which holds this member.
 * @param parent owning PsObject.
 */
public void setParent( PsObject parent);

/**
 * Query if this member is currently shown.
 * @return boolean true if shown.
 */
public boolean isShowing();

/**
 * Mark this member as outdated, i.e. it needs an update once it is shown.
 * @param flag true if outdated.
 */
public void setOutdated( boolean flag);

} // Widget
