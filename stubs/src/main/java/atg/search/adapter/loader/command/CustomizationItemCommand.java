// Stand-in for the search module's atg.search.adapter.loader.command.CustomizationItemCommand: the
// base of the commands that load customization data. The acquire session stamps them with the
// customization item's id, adapter id and type; each command starts with the type its data is of.
// The dispatch stage sends them to the new partitions (pre-index types) or to the partitions for
// post-index work, and the caching stage keeps them (Java-serialized) in the project's cache.
//
// Two commands are equal when they are of the same class, type and adapter id and load the same
// customization item (same customization id); when neither has a customization id, when they
// carry the same data. The caching stage replaces a cached command by an equal newer one.
package atg.search.adapter.loader.command;

import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;

import java.util.Objects;

public abstract class CustomizationItemCommand extends LoaderCommand {
  private static final long serialVersionUID = 1L;

  private String mCustomizationId;
  private String mCustomizationAdapterId;
  private CustomizationType mCustomizationType;
  private long mTimestamp;

  protected CustomizationItemCommand(CustomizationType pDefaultType) {
    mCustomizationType = pDefaultType;
  }

  /** The id of the customization item the data comes from, or null. */
  public String getCustomizationId() { return mCustomizationId; }
  public void setCustomizationId(String pCustomizationId) { mCustomizationId = pCustomizationId; }

  /** The id of the content source adapter (customization data adapter) of the item, or null. */
  public String getCustomizationAdapterId() { return mCustomizationAdapterId; }
  public void setCustomizationAdapterId(String pAdapterId) { mCustomizationAdapterId = pAdapterId; }

  public CustomizationType getCustomizationType() { return mCustomizationType; }
  public void setCustomizationType(CustomizationType pType) { mCustomizationType = pType; }

  /** When the command was last cached (milliseconds), 0 if never. */
  public long getTimestamp() { return mTimestamp; }
  public void setTimestamp(long pTimestamp) { mTimestamp = pTimestamp; }

  /** A text that is equal for two commands carrying the same data (used by equals). */
  protected String getDataKey() {
    return "";
  }

  @Override
  public boolean equals(Object pOther) {
    if (this == pOther)
      return true;
    if (pOther == null || pOther.getClass() != getClass())
      return false;
    CustomizationItemCommand other = (CustomizationItemCommand) pOther;
    if (mCustomizationType != other.mCustomizationType
        || !Objects.equals(mCustomizationAdapterId, other.mCustomizationAdapterId))
      return false;
    if (mCustomizationId != null || other.mCustomizationId != null)
      return Objects.equals(mCustomizationId, other.mCustomizationId);
    return Objects.equals(getDataKey(), other.getDataKey());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getClass().getName(), mCustomizationType, mCustomizationAdapterId, mCustomizationId);
  }

  @Override
  public String toString() {
    return getCommandName() + "[type=" + mCustomizationType + ", adapter=" + mCustomizationAdapterId + ", id="
        + mCustomizationId + ", " + getSearchEngineRequest() + "]";
  }
}
