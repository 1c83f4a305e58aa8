package atg.searchadmin.core.stage;

import atg.search.SearchAdminException;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseCode;
import atg.search.adapter.loader.command.FinishCustomizationType;
import atg.search.adapter.loader.command.QueueCustomizationCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** This stage queues all commands that are wrapped by a
 * QueueCustomizationCommand and dispatchs them when the appropriate
 * FinishCustomizationType command is received. */

public class CustomizationQueueStage
       extends IndexingPipelineStage2Impl
{
    public static String CLASS_VERSION =
        "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/CustomizationQueueStage.java#2 $$Change: 651448 $";

    public static final String KEY_TYPE_TO_COMMAND_LIST_MAP =
        "atg.searchadmin.core.stage.CustomizationQueueStage.typeToCommandLispMap";

    /** Lazily creates the synchronized type-to-command-list map and stores it in the session. */
    protected synchronized Map getCustomizationTypeToCommandListMap(IndexingPipelineSession pSession)
    {
        // The method is synchronized on the stage, so two threads cannot each create a separate
        // map for the same session.
        Map mapResult = (Map)pSession.getAttribute(KEY_TYPE_TO_COMMAND_LIST_MAP);

        if(mapResult == null) {
            // The synchronized wrapper covers single calls only; the get-or-create sequences below
            // still lock the map explicitly.
            mapResult = Collections.synchronizedMap(new HashMap());
            pSession.setAttribute(KEY_TYPE_TO_COMMAND_LIST_MAP, mapResult);
        }

        return mapResult;
    }

    /** Returns false if the command should not be passed to remaining stages - in this case, when the command is queued and dispatched later. */
    @Override
    public boolean doProcessCommand(IndexingPipelineSession pSession,
                                    LoaderCommand pCommand,
                                    LoaderCommandResponse pResponse)
          throws SearchAdminException
    {
        if(pCommand instanceof QueueCustomizationCommand) {
            if(isLoggingDebug()) {

            }

            QueueCustomizationCommand qcc = (QueueCustomizationCommand)pCommand;

            CustomizationType typeCust = qcc.getCustomizationType();

            if(isLoggingDebug()) {
                logDebug("Queueing command " + qcc.getQueuedCommand() + " for type " + qcc.getCustomizationType());
            }

            /* Store the queued command. */
            Map mapTypeToCommandList = getCustomizationTypeToCommandListMap(pSession);
            List listFound = null;

            // Locking the map makes get-or-create-then-add atomic, so two commands of the same
            // type cannot each create a list and lose one.
            synchronized(mapTypeToCommandList) {
                listFound = (List)mapTypeToCommandList.get(typeCust);

                if(listFound == null) {
                    listFound = new ArrayList();
                    mapTypeToCommandList.put(typeCust, listFound);
                }

                // Commands are appended in arrival order and dispatched in that order when their
                // type finishes.
                listFound.add(qcc.getQueuedCommand());
            }

            /* Command was processed (has been queued) */
            pResponse.setResponseCode(LoaderCommandResponseCode.EDone);

            /* Do not process any remaining stages. */
            return false;
        }
        else if(pCommand instanceof FinishCustomizationType) {
            /* Find the command list for this customization type and dispatch. The command may not be a services command
             * but may be something like a ContentItem command. */
            CustomizationType typeCust = ((FinishCustomizationType)pCommand).
                                          getCustomizationType();

            Map mapTypeToCommandList = getCustomizationTypeToCommandListMap(pSession);
            List listFound = null;
            LoaderCommand commandsFound[] = null;

            synchronized(mapTypeToCommandList) {
                listFound = (List)mapTypeToCommandList.remove(typeCust);

                if(listFound != null) {
                    // A snapshot is taken under the lock so dispatch below runs without holding
                    // it, since submitted commands pass through this stage again.
                    commandsFound = (LoaderCommand[])listFound.toArray(new LoaderCommand[]{});
                }
            }

            if(isLoggingDebug()) {
                int len = (commandsFound == null) ? 0 : commandsFound.length;
                logDebug("Found " + len + " commands for type " + typeCust);
            }

            // No list for this type means nothing was queued; the finish command itself still
            // continues down the pipeline.
            if(commandsFound != null) {

                for(int i = 0; i < commandsFound.length; i++) {
                    // Each queued command re-enters the pipeline from the head stage through the
                    // session.
                    LoaderCommandResponse response = pSession.submitCommand(commandsFound[i]);
                    
                    // The first command not answered with EDone ends the loop by throwing; later
                    // queued commands are not submitted.
                    if(response.getResponseCode() != LoaderCommandResponseCode.EDone) {
                        throw new SearchAdminException("Customization command failed with response code " + response.getResponseCode()); 
                    }
                }
            }
        }

        /* Continue with command processing. */
        return true;
    }
}

//--------------------------------------------------------------------------------------------------
// EOF
//--------------------------------------------------------------------------------------------------
