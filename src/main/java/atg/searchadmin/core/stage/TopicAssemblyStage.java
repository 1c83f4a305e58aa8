package atg.searchadmin.core.stage;

import atg.search.SearchAdminException;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.LoaderCommandResponseCode;
import atg.search.adapter.loader.command.AddTopic;
import atg.search.adapter.loader.command.AssignTopic;
import atg.search.adapter.loader.command.FinishCustomizationType;
import atg.search.routing.command.indexing.TopicAssigner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Stage responsible for assembling the Add Topic commands
 * issues during customization of topic sets into a
 * single add topic command
 *
 * @beaninfo
 * description: Assemble topic commands
 *
 **/

public class TopicAssemblyStage
  extends IndexingPipelineStage2Impl {

  /**
   * Class version string
   */
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/TopicAssemblyStage.java#2 $$Change: 651448 $";

   //-------------------------------------
  // session keys
  //-------------------------------------
  public static final String SESSION_KEY_TOPIC_COMMAND_LIST =
    "atg.searchadmin.core.stage.TopicAssemblyStage.topicCommandList";

  //-------------------------------------

  /**
   * Collects all add topic commands.
   * Called on the finish customization of customization type topic set
   * an assign topic command is called that assigns the topics to the document items
   * @param pSession pipeline session

   *
   * @return true if command processing should continue, false otherwise
   * @throws SearchAdminException an application specific exception
   */
  public boolean doProcessCommand(IndexingPipelineSession pSession,
                                     LoaderCommand pCommand,
                                     LoaderCommandResponse pResponse
  )
    throws SearchAdminException {
    // Every command entering this stage passes through here. Only AddTopic commands and a
    // topic-set FinishCustomizationType are handled; all others continue down the pipeline.
    if (isLoggingDebug()) {
      logDebug("Topic Assembly Stage getting command " + pCommand);
    }

    // The collected AddTopic commands live in the pipeline session, so they persist across calls
    // until the topic set is finished. The list is created the first time this stage sees any
    // command.
    List listTopicCommands = (List)pSession.getAttribute(TopicAssemblyStage.SESSION_KEY_TOPIC_COMMAND_LIST);
    if (listTopicCommands == null) {
      listTopicCommands = Collections.synchronizedList(new ArrayList());
      pSession.setAttribute(TopicAssemblyStage.SESSION_KEY_TOPIC_COMMAND_LIST,
                            listTopicCommands);
    } // end if

    // AddTopic commands are held back rather than forwarded. They are replayed later as one merged
    // command.
    if (pCommand instanceof AddTopic) {
      if (isLoggingDebug()) {
        logDebug("An add topic command " + pCommand);
      }

      listTopicCommands.add(pCommand);

      //the command is not passed on yet, so just report success
      pResponse.setResponseCode(LoaderCommandResponseCode.EDone);
      // Returning false stops the pipeline for this command. The caller sees EDone even though
      // nothing downstream has run yet.
      return false;

    } // end if
    else if (pCommand instanceof FinishCustomizationType &&
             CustomizationType.TOPIC_SET.equals(((FinishCustomizationType)pCommand).getCustomizationType())) {
      //if the command is a FinishCustomizationType Topic set command
      //merge all the topics into one add topic command and send it on
      // to the next stage. Send an assign topic command on afterward

      StringBuilder topicXml = new StringBuilder(500);
      // With no collected topics, no AddTopic is sent, but the AssignTopic below is still sent.
      if (listTopicCommands.size() > 0) {
        AddTopic mergedAddTopicCmd = new AddTopic();
        mergedAddTopicCmd.setCustomizationType(CustomizationType.TOPIC_SET);

        // The file contents are joined in arrival order with no separator. For example, two
        // requests holding "<a/>" and "<b/>" merge to "<a/>" followed directly by "<b/>".
        Iterator iter = listTopicCommands.iterator();
        while (iter.hasNext()) {
          AddTopic addTopicCmd = (AddTopic)iter.next();
          String xml = addTopicCmd.getSpecificSearchEngineRequest().
                       getFileContent();

          //add to the full blob of xml
          topicXml.append(xml);
        } //end while
        mergedAddTopicCmd.getSpecificSearchEngineRequest().setFileContent(topicXml.
            toString());

        //process the merged command
        if (isLoggingDebug()) {
          logDebug("process merged add topic command: " + mergedAddTopicCmd);
        }
        // The same response object is passed on again below. Only the AssignTopic result is
        // checked afterwards.
        getNextStage().processCommand(pSession, mergedAddTopicCmd,
                                      pResponse);
      } else {
        if (isLoggingDebug()) {
          logDebug("No add topic commands to process");
        }
      } //end if

      //create and send an assign topic command across the pipeline in this case
      //Topic Assigning is executed by calling TopicAssigner

      TopicAssigner action = new TopicAssigner();

      AssignTopic command = new AssignTopic();
      command.setTopicAssigner(action);

      // The AssignTopic is sent after the merged AddTopic, so assignment runs once all topics have
      // been added.
      getNextStage().processCommand(pSession, command, pResponse);
      if (pResponse.getResponseCode() !=
          LoaderCommandResponseCode.EDone) {
        // Any code other than EDone from the AssignTopic aborts with an exception rather than a
        // response code.
        throw new SearchAdminException("AssignTopic command failed: " + command);
      }

      //We are done here.. we don't want to pass command on send response code
      pResponse.setResponseCode(LoaderCommandResponseCode.EDone);
      // The finish command itself is consumed here and never reaches the next stage.
      return false;
    } // end if (command instanceof AddTopic)
    else {
      if (isLoggingDebug()) {
        logDebug("Neither TopicSet nor finishing TopicSets command " + pCommand);
      }
    } // end else (command instanceof AddTopic)

    // True lets the unhandled command continue to the next stage unchanged.
    return true;
  } // end doProcessCommand

  /**
   * this method is responsible for initializing any resources, such
   * as session and session variabes.
   *
   * @exception SearchAdminException if an error occurrs
   */
  protected void doInitializeSession(IndexingPipelineSession pSession)
    throws SearchAdminException {
  } // end doInitializeSession

} // end class
