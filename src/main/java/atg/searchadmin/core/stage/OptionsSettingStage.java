package atg.searchadmin.core.stage;

import atg.search.SearchAdminException;
import atg.search.adapter.content.ContentItem;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.command.ContentItemCommand;
import atg.search.adapter.loader.command.FinishCustomizationType;
import atg.search.adapter.loader.command.SetTextProcessingOptions;
import atg.search.routing.command.indexing.Optionable;
import atg.search.routing.command.indexing.Options;
import atg.search.routing.utils.Language;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceAdapter;
import atg.searchadmin.repository.beans.ContentSourceSetCustomizationDataSelection;
import atg.searchadmin.repository.service.ServiceFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.FinderException;

/**
 * This class sets text processing options on optionable commands,
 * using content-specific options, project-wide options or a default,
 * catch-all set of options.  If you need other defaults, subclass this.
 */

@SuppressWarnings("unused")
public class OptionsSettingStage extends IndexingPipelineStage2Impl
{
  /** Class version identification string. */
  public static String CLASS_VERSION =
    "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/stage/OptionsSettingStage.java#2 $"+
    "$Change: 651448 $";
  
  public final static String SESSION_KEY_CONTENT_SET_ID_TO_OPTIONS_MAP =
   "atg.searchadmin.core.stage.OptionsSettingsStage.mapContentSessionIdToOptions";
  
  // options used for an optionable command when no other options are found.
  Options mDefaultOptions = new Options();

  /**
   * Overrides the default set by this class.  Usually only
   * useful if you are subclassing this class to provide some other
   * Options.
   *
   * @param pDefaultOptions a <code>Options</code> value
   */
  public void setDefaultOptions(final Options pDefaultOptions)
  {
    // A session map that already exists keeps the old default object as its project-wide entry. A
    // replacement therefore reaches the null entry only of maps created afterwards.
    mDefaultOptions = pDefaultOptions;
  }

  /**
   * Gets the default set by this class.  Usually only
   * useful if you are subclassing this class to provide some other
   * Options.
   *
   * @return a <code>Options</code> value
   */
  public Options getDefaultOptions()
  {
    return mDefaultOptions;
  }

  
  public OptionsSettingStage() 
  {
    // Only the options object created here is set to English. An object passed to
    // setDefaultOptions keeps whatever language it carries.
    getDefaultOptions().setLanguage(Language.ENGLISH);
  }


  /**
   * This method ensures that each incoming command that is Optionable
   * has a set of options set.
   *
   * @param pSession a <code>IndexingPipelineSession</code> value
   * @param pCommand a <code>LoaderCommand</code> value
   * @param pResponse a <code>LoaderCommandResponse</code> value
   * @return a <code>boolean</code> value
   * @exception SearchAdminException if an error occurs
   */
  public boolean 
    doProcessCommand(final IndexingPipelineSession pSession,
                     final LoaderCommand pCommand,
                     final LoaderCommandResponse pResponse)
    throws SearchAdminException    
  {    
    if (isLoggingDebug())
    {
      logDebug("Options Setting Stage getting command " + pCommand);
    }
    
    Map mapContentSetIdToOptionsMap = (Map) 
      pSession.getAttribute(SESSION_KEY_CONTENT_SET_ID_TO_OPTIONS_MAP);
    if (mapContentSetIdToOptionsMap == null)
    {
      mapContentSetIdToOptionsMap = 
        Collections.synchronizedMap(new HashMap());
      // The null key holds the project-wide options, seeded with the defaults until a
      // project-level SetTextProcessingOptions replaces them. The map is made per session on the
      // first command, because session initialization does nothing here.
      mapContentSetIdToOptionsMap.put(null, getDefaultOptions());
      pSession.setAttribute(SESSION_KEY_CONTENT_SET_ID_TO_OPTIONS_MAP,
                            mapContentSetIdToOptionsMap);
    }
     
    
    if (pCommand instanceof SetTextProcessingOptions)
    {
      if (isLoggingDebug())
      {
        logDebug("An SetTextProcessingOptions command " + pCommand);
      }
      
      SetTextProcessingOptions stpo =  (SetTextProcessingOptions) pCommand;
      String strTPOSetId = null;
      if (stpo.isContentLevelTPO())
      {
        // This key must match the one rebuilt from a content source's selections below: adapter id
        // then customization id, with no separator. Project-level options keep the null key.
        strTPOSetId = stpo.getCustomizationAdapterId() + 
          stpo.getCustomizationId();
      }
      mapContentSetIdToOptionsMap.put(strTPOSetId,
                                      stpo.getOptions());
      if (isLoggingDebug())
      {
        logDebug("Setting options " + stpo.getOptions() + " for content set "+
                 strTPOSetId+", map="+mapContentSetIdToOptionsMap);
      }
      // This is the only path that returns false; every other command returns true.
      return false;
    }
    else if (pCommand.getSearchEngineRequest() instanceof Optionable)
    {
      if (isLoggingDebug())
      {
        logDebug("An optionable command " + pCommand);
      }
      
      final Optionable optionable = (Optionable)pCommand.getSearchEngineRequest();
      
      // options already present on the command are left untouched
      if (optionable.getOptions() == null)
      {
        final String contentSourceId = pCommand.getContentSourceId();
        String strContentSetKey = null;

        // Without a content source id, only project-wide or default options can apply.
        if (contentSourceId != null)
        {
          try
          {
            final ContentSource contentSource = 
              ServiceFactory.getInstance().getContentService().getContent(contentSourceId);
            
            List listCDS = contentSource.getCustomizationDataSelections();
            Iterator iterCDS = listCDS.iterator();
            while (iterCDS.hasNext())
            {
              ContentSourceSetCustomizationDataSelection cdsCur =
                (ContentSourceSetCustomizationDataSelection) iterCDS.next();
              if (CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS.toString().
                  equals(cdsCur.getCustomizationDataType()))
              {
                ContentSourceAdapter csa = cdsCur.getContentSourceAdapter();
                List customizationItemIds = cdsCur.getMembers();
                Iterator itrCustomizationItem = customizationItemIds.iterator();
                while (itrCustomizationItem.hasNext())
                {
                  String strCustomizationId = 
                    (String) itrCustomizationItem.next();
                  // The key is adapter id followed by customization id, the same concatenation
                  // used when the options were stored. For adapter "a1" and member "c7" the key is
                  // "a1c7". When several members or selections match, the last one iterated wins.
                  strContentSetKey = csa.getId() + strCustomizationId;
                }
              }
            }
          }
          catch (final FinderException e)
          {
            if (isLoggingError())
            {
              logError("Content source " + contentSourceId + " could not be found.");
            }
            // A missing content source fails the command instead of falling back to project
            // options.
            throw new SearchAdminException(e);
          }
        } 

        // now we relent, we will check for the content specific options
        // and fall back to the project-wide options.
        Options options = (Options)
          mapContentSetIdToOptionsMap.get(strContentSetKey);
        if (options != null && isLoggingDebug())
        {
          if (strContentSetKey == null)
          {
            logDebug("Found project-wide options for content id " + 
                     strContentSetKey);
          }
          else
          {
            logDebug("Found content-specific options for content id " +
                     strContentSetKey);
          }
        }
        // Reached when no content-set key was found or no options are stored for it.
        if (options == null)
        {
          options = (Options)
            mapContentSetIdToOptionsMap.get(null);
          if (isLoggingDebug())
          {
            logDebug("Found project-wide options for content id " + strContentSetKey);
          }
        }
        // Reached only when the project-wide entry itself is null.
        if (options == null)
        {
          if (isLoggingDebug())
          {
            logDebug("Using global, generic options.");
          }
          options = getDefaultOptions();
        }

        if (pCommand instanceof ContentItemCommand)
        {
          final ContentItem ci = ((ContentItemCommand)pCommand).getContentItem();
          if (ci.getLanguage() != null)
          {
            // The options come from the shared session map, so they are cloned before the language
            // changes. Changing them in place would alter the options of every other item in that
            // content set.
            if (!ci.getLanguage().equals(options.getLanguage()))
            {
              // the item's language overrides the one in a copy of the options
              options = options.cloneOptions();
              options.setLanguage(ci.getLanguage());
            }
          }
        }

        if (isLoggingDebug())
        {
          logDebug("Setting options for command "+optionable+" to "+
                   options);
        }
        optionable.setOptions(options);
      }
    }
    else if (pCommand instanceof FinishCustomizationType &&
             CustomizationType.CONTENT_SET_TEXT_PROCESSING_OPTIONS.equals(((FinishCustomizationType) pCommand).getCustomizationType()))
    {
      // Here, we merge project-level with content-level options now that we have
      // all the options.
      
      Options optionsProject = (Options)
        mapContentSetIdToOptionsMap.get(null);
      if (optionsProject == null)
      {
        optionsProject = getDefaultOptions();
      }
      
      // The merge writes back into the shared map, so iteration runs over a copy rather than over
      // the synchronized map itself.
      Map mapCopy = new HashMap();
      mapCopy.putAll(mapContentSetIdToOptionsMap);
      Iterator iterEntries = mapCopy.entrySet().iterator();
      while (iterEntries.hasNext())
      {
        Map.Entry entryCur = (Map.Entry) iterEntries.next();
        Options optionsCur = (Options) entryCur.getValue();
        // the project-wide entry (null key) is left as it is
        if (entryCur.getKey() != null)
        {
          // Each content-level entry is replaced by a clone merged from the project options,
          // leaving the options taken from the commands unmodified.
          Options optionsCopy = optionsCur.cloneOptions();
          optionsCopy.mergeFrom(optionsProject);
          mapContentSetIdToOptionsMap.put(entryCur.getKey(), optionsCopy);
        }
      }
    }    
    else
    {
      if (isLoggingDebug())
      {
        logDebug("Neither Optionable or SetOptions command " + pCommand);
      }
    }
    return true;
  }


  /**
   * Nothing to set up here; the options map is created lazily in doProcessCommand.
   */
  @Override
  protected void doInitializeSession(final IndexingPipelineSession pSession)
    throws SearchAdminException
  {
    
  }
}
