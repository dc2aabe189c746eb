/*
 * JUnit tests of PsObject covering naming, child and member bookkeeping, refresh and propagation,
 * cloning and toString. Recorder appends every trigger it is given to a Vector and returns a
 * result the test can change. Item adds the Widget calls: it records the parent it receives and
 * the outdated flag, and reports the fixed showing state given to its constructor. The tests count
 * entries in triggers to tell which objects a PsObject called, and in what order.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class PsObjectTest {

/** Notifiable of a caller, recording its triggers. */
static class Recorder implements Notifiable {
  Vector triggers = new Vector();
  boolean result  = true;
  public boolean propagate( Object trigger) { triggers.addElement( trigger); return result; }
}

/** Widget of a caller, recording what the PsObject does to it. */
static class Item extends Recorder implements Widget {
  PsObject parent;
  boolean showing, outdated;
  Item( boolean showing) { this.showing = showing; }
  public void setParent( PsObject p) { parent = p; }
  public boolean isShowing() { return showing; }
  public void setOutdated( boolean flag) { outdated = flag; }
}

/**
 * The default name is "Object_" followed by the instance count. Null and empty names are ignored,
 * and assignDefaultName does not replace a name that is already set.
 */
@Test public void namesIgnoreNullAndEmptyAndDefaultToTheCount() {
  PsObject obj = new PsObject();
  obj.assignDefaultName();
  assertEquals( "Object_" + PsObject.getInstanceCount(), obj.getName());
  obj.setName( "kept");
  obj.setName( null);
  obj.setName( "");
  obj.assignDefaultName();
  assertEquals( "kept", obj.getName());
}

/**
 * The Recorder set as parent is refused as a child, as are null, the object itself and a child
 * already held.
 */
@Test public void addChildRefusesNullItselfItsParentAndDuplicates() {
  PsObject obj = new PsObject();
  Recorder parent = new Recorder(), child = new Recorder();
  obj.setParent( parent);
  assertFalse( obj.addChild( null));
  assertFalse( obj.addChild( obj));
  assertFalse( obj.addChild( parent));
  assertTrue( obj.addChild( child));
  assertFalse( obj.addChild( child));
  assertTrue( obj.containsChild( child));
}

/**
 * Adding a member sets its parent and calls its propagate once, so triggers holds one entry.
 */
@Test public void addMemberGivesParentPropagatesAndRefusesATakenKey() {
  PsObject obj = new PsObject();
  Item item = new Item( true);
  assertTrue( obj.addMember( "a", item));
  assertSame( obj, item.parent);
  assertEquals( 1, item.triggers.size());
  assertTrue( obj.containsMember( "a"));
  assertFalse( obj.addMember( "a", new Item( true)));
}

/**
 * The shown member gets its second trigger (one from addMember, one from the refresh), the trigger
 * member is skipped, and the hidden one is only marked outdated. A trigger that is not a member
 * returns false and reaches nobody.
 */
@Test public void refreshOthersUpdatesShowingMarksHiddenAndSkipsTheTrigger() {
  PsObject obj = new PsObject();
  Item shown = new Item( true), hidden = new Item( false), trigger = new Item( true);
  obj.addMember( "shown", shown);
  obj.addMember( "hidden", hidden);
  obj.addMember( "trigger", trigger);
  assertTrue( obj.refreshOthers( trigger));
  assertEquals( 2, shown.triggers.size());
  assertEquals( 1, trigger.triggers.size());
  assertTrue( hidden.outdated);
  assertFalse( obj.refreshOthers( new Object()));
  assertEquals( 2, shown.triggers.size());
}

/**
 * Propagating the object itself calls the member a second time, then the child and the parent with
 * obj. The parent's false result becomes the result of the call. An unrelated trigger returns
 * false before reaching the child. A null trigger leaves the item at 2 calls but reaches the
 * child, and the parent's true result is returned.
 */
@Test public void propagateReachesMembersChildrenAndTheParentChain() {
  PsObject obj = new PsObject();
  Recorder parent = new Recorder(), child = new Recorder();
  Item item = new Item( true);
  obj.addMember( "item", item);
  obj.addChild( child);
  obj.setParent( parent);
  parent.result = false;
  assertFalse( obj.propagate( obj));
  assertEquals( 2, item.triggers.size());
  assertSame( obj, child.triggers.elementAt( 0));
  assertSame( obj, parent.triggers.elementAt( 0));
  // an unrelated trigger stops at once, a null trigger skips the members only
  assertFalse( obj.propagate( new Object()));
  assertEquals( 1, child.triggers.size());
  parent.result = true;
  assertTrue( obj.propagate( null));
  assertEquals( 2, item.triggers.size());
  assertEquals( 2, child.triggers.size());
}

/**
 * The copy gets its own tag set, so tag 5 appears only in the copy. Its parent, children and
 * members all start null.
 */
@Test public void cloneOwnsItsTagsAndStartsDetached() {
  PsObject obj = new PsObject();
  obj.setTag( 3);
  obj.addChild( new Recorder());
  obj.addMember( "item", new Item( true));
  obj.setParent( new Recorder());
  PsObject copy = (PsObject)obj.clone();
  copy.setTag( 5);
  assertEquals( "{3}", obj.tags.toString());
  assertEquals( "{3, 5}", copy.tags.toString());
  assertNull( copy.parent);
  assertNull( copy.children);
  assertNull( copy.members);
}

/**
 * The expected text joins the name with the version and author strings, and lists the tags under
 * m_tag.
 */
@Test public void toStringNamesVersionAuthorAndTags() {
  PsObject obj = new PsObject();
  obj.setName( "box");
  obj.setTag( 1);
  String s = obj.toString();
  assertTrue( s, s.contains( "Name = box,  Version = 1.0 by the Program developers"));
  assertTrue( s, s.contains( "m_tag = {1}"));
}
}
