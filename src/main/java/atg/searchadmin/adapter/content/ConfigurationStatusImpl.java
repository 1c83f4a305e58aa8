package atg.searchadmin.adapter.content;

import atg.search.adapter.content.ConfigurationStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * This is an implementation of the configuration status interface.
 */
public class ConfigurationStatusImpl implements ConfigurationStatus  {

    public static String CLASS_VERSION =
       "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/content/ConfigurationStatusImpl.java#2 $$Change: 651448 $";


    //---------------------------------------
    /**---------------------------------------
     * Implementation variables.
     */
    //---------------------------------------

    /**
     * Empty array returned when there are no messages.
     */
  final static String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * This saves all of the information messages.
     */
    List mInfos = new ArrayList();
    /**
     * This saves all of the error messages.
     */
    List mErrors = new ArrayList();

    //---------------------------------------
    /**---------------------------------------
     * Interface functions.
     */
    //---------------------------------------

    //---------------------------------------
    /**
     * This returns the accumulated information messages in the status.
     * @return The information messages in the status.
     */
    public String[] getInfos () {

      // The shared empty array is safe to hand out because it has no elements to change.
      if (mInfos.size() == 0) {
        return EMPTY_STRING_ARRAY;
      }

      // toArray with a zero-length String[] allocates a new array of the list's size and type,
      // which makes the cast valid. Callers get their own copy and changing it does not touch the
      // list.
      return (String[]) mInfos.toArray(EMPTY_STRING_ARRAY);
    }

    //---------------------------------------
    /**
     * This returns the accumulated error messages in the status.
     * @return The error messages in the status.
     */
    public String[] getErrors () {

      if (mErrors.size() == 0) {
        return EMPTY_STRING_ARRAY;
      }

      return (String[]) mErrors.toArray(EMPTY_STRING_ARRAY);
    }

    //---------------------------------------
    //---------------------------------------
    /**
     * This is used to set an error message in the status.
     * @param error The error message.
     */
    public void addError (String error) {
        // Messages are neither checked for null nor deduplicated; each is kept in the order added.
        mErrors.add(error);
    }

    //---------------------------------------
    /**
     * This is used to set an info message in the status.
     * @param info The info message.
     */
    public void addInfo (String info) {
        mInfos.add(info);
    }

    //---------------------------------------
    /**
     * This is used to add the messages in a configuration status object
     * to this one.
     * @param status The status to add to this one.
     */
    public void addStatus (ConfigurationStatus status) {

      // Errors are merged before infos, each in the source's order. The status must not be null.
      // Passing this object itself doubles its messages, since both arrays are copies taken before
      // any add.
      String[] aErrors = status.getErrors();
      for (int i = 0; i < aErrors.length; i++) {
        addError(aErrors[i]); 
      }

      String[] aInfos = status.getInfos();
      for (int i = 0; i < aInfos.length; i++) {
        addInfo(aInfos[i]); 
      }
    }

}
