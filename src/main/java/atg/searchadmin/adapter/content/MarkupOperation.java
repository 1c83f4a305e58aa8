/*
 * Fixed set of markup operations, each a single shared instance built once with a name and an
 * ordinal from 1 to 5.
 */
package atg.searchadmin.adapter.content;

/**
 * Enumeration of markup types.
 *
 */
public class MarkupOperation extends atg.core.util.Enum {
  public static final  String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/MarkupOperation.java#2 $$Change: 651448 $";

  public final static MarkupOperation EAddProperty =
      new MarkupOperation("AddProperty", 1);

  public final static MarkupOperation ERemoveProperty =
      new MarkupOperation("RemoveProperty", 2);

  public final static MarkupOperation ERemoveAllProperty =
      new MarkupOperation("RemoveAllProperty", 3);

  public final static MarkupOperation EReplaceProperty =
      new MarkupOperation("ReplaceProperty", 4);

  public final static MarkupOperation EReplaceAllProperty =
      new MarkupOperation("ReplaceAllProperty", 5);

  /**
   * The constructor is private, so these five constants are the only instances and can be compared
   * by reference.
   */
  private MarkupOperation(String name, int ordinal) {
          super(name, ordinal);
  }
}
