import java.io.Serializable;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Base class for named objects with parent, children and members.
 */
public class PsObject implements Notifiable, Cloneable, Serializable  {

/**
 * Instance counter, used to produce unique default names for each PsObject.
 */
public static int instanceCount = 0;

/**
 * Name for PsObject.
 */
public String name;

/**
 * Parent of this object.
 */
public Notifiable parent;

/**
 * Children of this object.
 */
public transient Vector children;

/**
 * List of object pointers which holds back-references to UI elements and
 * related object which are managed by this object.
 */
public transient Hashtable members;

/**
 * Quick tags to store any information.
 */
public BitSet tags;

/**
 * Default size and layout parameters per screen resolution (not used further).
 */
static {
int defSize[][] = {
  { 1600, 1200},
  { 1280, 1024},
  { 1024,  768},
  {  800,  600},
  {  640,  480},
  {  320,  240},
  {  320,  240}
};

int defLayout[][] =
{
  { 5, 5, 370, 730 },
  { 5, 5, 370, 730 },
  { 5, 5, 370, 730 },
  { 0, 0,   320, 600 },
  { 0, 0,   250,  480 },
  { 0, 0,   250,  240 },
  { 0, 0,   250,  240 }
};

int defVGLayout[][] =
{
  { 10, 10, 400, 450 },
  { 10, 10, 400, 450 },
  { 10, 10, 400, 450 },
  { 0, 0,   400,  450 },
  { 0, 0,   400,  450 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defSGLayout[][] =
{
  { 10, 10, 500, 550 },
  { 10, 10, 500, 550 },
  { 10, 10, 500, 550 },
  { 0, 0,   400,  550 },
  { 0, 0,   400,  480 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defVAGLayout[][] =
{
  { 10, 10, 500, 450 },
  { 10, 10, 500, 450 },
  { 10, 10, 500, 450 },
  { 0, 0,   500,  450 },
  { 0, 0,   500,  350 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defCurveLayout[][] =
{
  { 10, 10, 400, 300 },
  { 10, 10, 400, 300 },
  { 10, 10, 400, 300 },
  { 0, 0,   400,  300 },
  { 0, 0,   400,  300 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defSurfLayout[][] =
{
  { 10, 10, 400, 400 },
  { 10, 10, 400, 400 },
  { 10, 10, 400, 400 },
  { 0, 0,   400,  400 },
  { 0, 0,   400,  400 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defSolidLayout[][] =
{
  { 10, 10, 400, 450 },
  { 10, 10, 400, 450 },
  { 10, 10, 400, 450 },
  { 0, 0,   400,  450 },
  { 0, 0,   400,  450 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};

int defVolLayout[][] =
{
  { 10, 10, 400, 600 },
  { 10, 10, 400, 600 },
  { 10, 10, 400, 600 },
  { 0, 0,   400,  600 },
  { 0, 0,   400,  480 },
  { 0, 0,   320,  240 },
  { 0, 0,   320,  240 }
};
}
/**
* Default setting of fixed window size overriding auto-size feature.
* If fixed is false the window size is adjusted to contained GUI items.
* If fixed window size is preset.
*/
public static boolean sizeFixed         = false;
/**
* Special case scrollable, stores if window GUI contains a scroll-bar.
* I.e. window can be scrolled. This can interfere with default window
* auto size feature. This should be remembered so one can occasionally
* assume fixed size.
*/
public static boolean scrollable = false;
/**
 * Create borders for all regular windows.
 */
public static boolean showBorder    = true;
/**
 * Create title bar for all windows.
 */
public static boolean showTitle     = true;

/**
 * Assign new name to object.
 * @param newName String new name for the object.
 */

public void setName(String newName) {
  // A null name is ignored and the current name stays, so callers cannot clear the name this way.
  if (newName == null) return;
  // An empty name is ignored too; only the constructor sets the empty name that assignDefaultName
  // looks for.
  if (("").equals(newName)) return;
  name=newName;
} /* setName */

/**
 * Return name of PsObject
 * @return String name of PsObject.
 */
public String getName() { return name; }

/**
 * Query if a member is held by this object under the given key.
 * @param member key of the UI element or related object.
 * @return boolean true if member if found, false otherwise.
 */
public boolean containsMember(String member) {
  if (members == null)
    return false;
  else
    return members.containsKey(member);
}

/**
 * Add a child to propagate messages.
 * Add given Notifiable as child to this PsObject.
 * @param child Notifiable object to add as child.
 * @return boolean true if child could be added, false if child
 *                  is null, this object, the parent or already present.
 */
public boolean addChild(Notifiable child ) {
  if (child == null) return false;
  // Rejecting this object and its parent stops the shortest loops in propagate, which notifies
  // both children and parent; longer cycles are not checked.
  if (this == child) return false;
  if (parent == child) return false;
  // The vector is created on first use, so the duplicate check only runs once it exists; contains
  // compares with equals.
  if (children == null)
    children = new Vector();
  else
    if(containsChild(child)) return false;

  children.addElement(child);
  return true;
}

/**
 * Add an UIelement as member.
 * Members are UI elements and related objects which are controlled
 * and used by this object. The member can be e.g. an interface item,
 * a label for an interactive item or another PsObject.
 * @param key special object key descriptor, mainly for debug purpose.
 * @param member UI element or related object.
 * @return boolean true if member could be added, false if the key
 *                  is already present.
 */
public boolean addMember(String key, Widget member ) {
  // Hashtable rejects null keys and values, so key and member must be non-null.
  if (members == null)
    members = new Hashtable();
  else
    if (containsMember(key))
      return false;

  // The member is stored before it is given its parent, so anything it calls back on during
  // propagate already sees it as a member.
  members.put( key, member);

  member.setParent(this);
  member.propagate(this);

  return true;
}

public void assignDefaultName() {
  // The suffix is the count of all PsObjects constructed so far, not this object's own number; two
  // objects named at the same count get the same name.
  if ((name == null) || (name.length() == 0))
    name = "Object_" + instanceCount;
}

/**
 * Query instance count of PsObject
 * @return int instance count.
 */
public static int getInstanceCount() { return instanceCount; }

/**
 * Query if the given Notifiable is a child for this Notifiable.
 * @param child query Notifiable
 * @return boolean true if given is a child, false otherwise
 */
public boolean containsChild(Notifiable child ) {
  if (children == null)
    return false;
  else
    return children.contains( child);
}

/**
 * Refresh other UI elements for consistency.
 * Showing members are updated, hidden members are marked as outdated.
 * @param mod Object which was modified (trigger).
 * @return boolean false if mod is neither this object nor one of its members, true otherwise.
 */
public boolean refreshOthers(Object mod) {
  if (members == null)
    return true;
  // A null trigger counts as a refresh started by this object, so every member is updated.
  if (mod == null)                  // catch standalone update
    mod = this;                     // mark as internal refresh
  // Hashtable.contains tests values, not keys, so mod must be the member object itself.
  if ((mod != this) && (!members.contains( mod)))
    return false;

  Enumeration e = members.elements();
  while (e.hasMoreElements()) {
    Widget item = (Widget)e.nextElement();
    // The trigger already has the change and is not refreshed again.
    if (item == mod)
      continue;

    // Hidden members are only flagged, which defers their update until they are shown.
    if (item.isShowing())
      item.propagate(this);

    else
      item.setOutdated( true);
  }
  return true;
}

/**
 * Add a tag to this object.
 * @param tag    tag id to set.
 */
public void setTag(int tag) {
  // BitSet grows past 32 bits as needed; a negative tag throws IndexOutOfBoundsException.
  if (tags == null)
    tags = new BitSet(32);
  tags.set(tag);
}

/**
 * Default constructor.
 * Creates new PsObject without ancestor nor children and initializes
 * name to empty String.
 */

public PsObject() {
  // Never decremented, and clone does not run a constructor, so clones do not raise it.
  instanceCount++;
  // An empty name lets assignDefaultName replace it later.
  name    = "";
  tags    = null;
  parent  = null;
  children= null;
  members = null;
}

/**
 * Set parent of this PsObject. Does not notify
 * @param newParent New parent of this object.
 */

public void setParent(Notifiable newParent) {
  parent = newParent;
}


/**
 * Get a text description of the contents of this object.
 * Gives information about <BR>
 * <UL>
 *   <LI> object identity
 *   <LI> name and version
 *   <LI> tags of this object.
 * </UL>
 * @return String with current object information
 */

public String toString()  {
  StringBuffer s = new StringBuffer( "");
  s.append( "PsObject.toString(): "+super.toString()+"\n");
  s.append( "\t ******* jv.object.PsObject *************\n");
  s.append(
  "\t Name = " + name +
  ",  Version = " + Environment.getVersion() +
  " by " + Environment.getAuthor() + "\n"
  );
  // Prints the set bits, as in {1, 4}, or null when no tag was ever set.
  s.append( "\t m_tag = " + tags + "\n");
  return s.toString();
}


  public Object clone() {
    PsObject pso = null;
    try {
      // This class implements Cloneable, so the catch path returns null only if a subclass
      // prevents cloning.
      pso = (PsObject)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      e.printStackTrace();
      return null;
    }
    // The copy is shallow, so tags is copied to keep the two objects from sharing one BitSet.
    if( tags != null) 
      pso.tags  = (BitSet)tags.clone();
    // The clone starts detached, with no tree links and no members of the original.
    pso.parent      = null;
    pso.children    = null;
    pso.members     = null;
    
    return pso;
  }

  /**
  * Propagate changes.
  * If the trigger is this object or one of its members, the other members
  * are refreshed. Then all children and the parent are notified
  * (beware of circles!).
  * @param trigger The object that changed.
  * @return False if trigger is an unrelated object, else the result of the parent.
  */
  public boolean propagate( Object  trigger) {

    // Three cases: this object or a member refreshes the members, an unrelated trigger returns
    // false, and a null trigger skips refreshing but still notifies children and parent.
    if (trigger != this && (trigger == null || members == null || !members.contains(trigger))) {
      if (trigger != null)
        return false;               // it was trigger of unrelated object
    } else {
      refreshOthers(trigger);                  // tell members of this object
    }

    if (children != null) {
      Enumeration e = children.elements();
      // Children get this object as trigger; a PsObject child returns false at once unless this
      // object is one of its members, and child results are ignored.
      while (e.hasMoreElements()) {
        ((Notifiable)e.nextElement()).propagate(this); // propagate this object
      }
    }
    // The result comes from the parent chain, and the root returns true.
    if (parent != null)
      return parent.propagate(this);
    else
      return true;
  }

} // end of PsObject class
