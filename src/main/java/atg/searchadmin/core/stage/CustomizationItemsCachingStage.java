package atg.searchadmin.core.stage;

import atg.search.SearchAdminException;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.command.CustomizationItemCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This stage caches the CustomizationItemCommands passing through the
 * pipeline, grouped by CustomizationType.
 */

public class CustomizationItemsCachingStage
        extends IndexingPipelineStage2Impl
{
    //-------------------------------------
    /** Class version string */

    public static String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/CustomizationItemsCachingStage.java#2 $$Change: 651448 $";

    /**
     * This attribute stores a Map of CustomizationType to
     * List<CustomizationItemCommands>
     */
    public static final String SESSION_KEY_CACHED_CUSTOMIZATION_ITEMS =
            "atg.searchadmin.core.stage.CustomizationItemsCachingStage.cachedList";


    /**
     * Caches a copy of the CustomizationItemCommand in the list for its
     * CustomizationType, replacing an equal command that is already cached.
     */
    @Override
    public boolean doProcessCommand (IndexingPipelineSession pSession,
                                     LoaderCommand pCommand,
                                     LoaderCommandResponse pResponse)
            throws SearchAdminException
    {
        // Only CustomizationItemCommands are cached; every other command passes through untouched,
        // and the method always returns true so caching never stops the pipeline.
        if (pCommand instanceof CustomizationItemCommand) {
            CustomizationItemCommand itemCommand =
                    (CustomizationItemCommand) pCommand;
            // Unchecked cast: the attribute must hold a Map keyed by CustomizationType whose lists
            // contain only CustomizationItemCommands, or the cast inside the loop below throws.
            Map<CustomizationType, List> cachedCommandsMap =
                (Map<CustomizationType, List>) pSession.getAttribute(
                        SESSION_KEY_CACHED_CUSTOMIZATION_ITEMS);
            // if there isn't a map, then there can't be a list, so we do nothing
            // since the attribute should have been initialized already.
            if (cachedCommandsMap != null) {
                CustomizationType customType =
                        itemCommand.getCustomizationType();

                List cachedCommands = cachedCommandsMap.get(customType);
                // if we don't have a list yet, create one.
                if (cachedCommands == null) {
                    // A new list only becomes reachable through the map once it is put there
                    // below.
                    cachedCommands = new ArrayList<CustomizationItemCommand>();
                }

                // iterate through the list to see if an equal
                // CustomizationItemCommand is already present, if so it will
                // be replaced by the new command at the end of the list.
                CustomizationItemCommand commandToRemove = null;
                Iterator iter = cachedCommands.iterator();
                while (iter.hasNext()) {
                    CustomizationItemCommand curCommand =
                            (CustomizationItemCommand) iter.next();
                    // Matching uses equals; if several equal entries exist, the last one found is
                    // the one picked.
                    if (curCommand.equals(itemCommand)) {
                        commandToRemove = curCommand;
                    }
                }

                // remove the equal command so that the list holds no
                // duplicate customization items
                if (commandToRemove != null) {
                    // List.remove(Object) drops the first element equal to this one, so one add
                    // never leaves two equal commands from a single earlier insert.
                    cachedCommands.remove(commandToRemove);
                }

                // add the command - update the timestamp in it first so that it
                // has a meaningful ordering
                itemCommand.setTimestamp(System.currentTimeMillis());
                // Appending keeps the list ordered by the time each command was last cached,
                // oldest first.
                cachedCommands.add(itemCommand);

                // store the list back into the map and the session again.
                cachedCommandsMap.put(customType, cachedCommands);
                // The map was changed in place, so this only stores the same reference under the
                // same key again.
                pSession.setAttribute(SESSION_KEY_CACHED_CUSTOMIZATION_ITEMS,
                        cachedCommandsMap);
            }
        }

        return true;
    }
}
//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
