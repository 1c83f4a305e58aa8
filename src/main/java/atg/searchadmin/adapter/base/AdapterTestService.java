/*
 * Drives a manual test of a content item adapter inside a running Nucleus. testContentItemSource
 * resolves the adapter from one of three configured properties and logs the content item source
 * ids it lists. It then fetches the sources named in mContentItemSourceIds and starts one
 * acquisition per source against an AcquireSessionTestImpl, which answers every loader command
 * with EDone. Finally it polls the sessions once a second until none reports ERunning.
 * setContentAdapterExtraConfig also keeps a string form of the Properties, which the class-name
 * path hands to the adapter as its configuration.
 */
package atg.searchadmin.adapter.base;

import atg.nucleus.logging.ApplicationLogging;
import atg.search.adapter.content.ContentItemAdapter;
import atg.search.adapter.content.ContentItemSource;
import atg.search.adapter.exception.AdapterException;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.searchadmin.adapter.loader.AcquireSessionImpl;
import atg.searchadmin.repository.beans.ContentSourceAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * A common "driver" to test customer import sources.
 **/

 public class AdapterTestService
    extends atg.nucleus.GenericService
{
  //-------------------------------------
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/AdapterTestService.java#2 $$Change: 651448 $";

  //-------------------------------------
  // properties
  //-------------------------------------
  String mContentSourceAdapterId;
  /**
   * Fully qualified adapter class name; used only when mContentSourceAdapterId does not select the
   * adapter.
   */
  String mContentSourceAdapterClass;
  /**
   * Extra adapter settings; the adapter never receives this object, only its serialized text in
   * mContentAdapterExtraConfigString.
   */
  Properties mContentAdapterExtraConfig;
  String mContentAdapterExtraConfigString;
  /**
   * Nucleus component path of an adapter; the last of the three lookup choices in
   * testContentItemSource.
   */
  String mContentSourceAdapterPath;
  /**
   * Ids of the sources to fetch and acquire; index i here matches index i of the selected sources
   * and of the test sessions.
   */
  String[] mContentItemSourceIds;

    //---------------------------------------------------------------------------
    public String getContentSourceAdapterId()
    {
      return mContentSourceAdapterId;
    }
    //---------------------------------------------------------------------------
    public void setContentSourceAdapterId( String pId )
    {
      mContentSourceAdapterId = pId;
    }
    //---------------------------------------------------------------------------
    public String getContentSourceAdapterClass()
    {
      return mContentSourceAdapterClass;
    }
    //---------------------------------------------------------------------------
    public void setContentSourceAdapterClass( String pClassName )
    {
      mContentSourceAdapterClass = pClassName;
    }
    //---------------------------------------------------------------------------
    //---------------------------------------------------------------------------
    public Properties getContentAdapterExtraConfig()
    {
      return mContentAdapterExtraConfig;
    }
    //---------------------------------------------------------------------------
    public void setContentAdapterExtraConfig( Properties pConfig )
    {
      mContentAdapterExtraConfig = pConfig;
      logTrace(" mContentAdapterExtraConfig=" + mContentAdapterExtraConfig);
      // dump to string 
      java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
      try
      {
        // Properties.store writes the entries as properties-file text, preceded by a timestamp
        // comment line, so the adapter later receives the same settings as one string.
        mContentAdapterExtraConfig.store(baos, null);
      }
      catch (java.io.IOException ioe)
      {
        ioe.printStackTrace();
      }
      // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
      mContentAdapterExtraConfigString = baos.toString();
      logTrace("mContentAdapterExtraConfigString  : " + mContentAdapterExtraConfigString);
    }
    //---------------------------------------------------------------------------
    public String getContentSourceAdapterPath()
    {
      return mContentSourceAdapterPath;
    }
    //---------------------------------------------------------------------------
    public void setContentSourceAdapterPath( String pPath )
    {
      mContentSourceAdapterPath = pPath;
    }
    //---------------------------------------------------------------------------
    public String[] getContentItemSourceIds()
    {
      return mContentItemSourceIds;
    }
    //---------------------------------------------------------------------------
    public void setContentItemSourceIds( String[] pIdList )
    {
      mContentItemSourceIds = pIdList;
    }
  //-------------------------------------

  //-------------------------------------
  /**
   * reflectively load a customer import source adapter by class name 
   * @param pClassname the name of the class to load
   * @returns a loaded customer import source adapter
   */
  public static ContentItemAdapter loadCIAdapterByClassName( String pClassname)
    throws AdapterException
  {
    try {
      // Loaded and initialized through the current thread's context class loader, so classes
      // deployed with the application are found. newInstance needs an accessible no-arg constructor.
      Class adapterAClass = Class.forName(pClassname, true, Thread.currentThread().getContextClassLoader());
      // A class that does not implement ContentItemAdapter fails this cast with
      // ClassCastException, which none of the catch blocks below handle.
      ContentItemAdapter adapter = (ContentItemAdapter)adapterAClass.newInstance();
      if (null == adapter) {
        throw new AdapterException("BORT - could not cast adapter![" + pClassname + "]");
      }
      else
      {
        return adapter;
      }
    }
    catch (java.lang.ClassNotFoundException cnfe)
    {
        // Each reflective failure becomes an AdapterException carrying the class name and the
        // original cause.
        throw new AdapterException("Could not get/instatiate class[" + pClassname + "]",cnfe);
    }
    catch (java.lang.IllegalAccessException iae)
    {
        throw new AdapterException("Could not get/instatiate class[" + pClassname + "]",iae);
    }
    catch (java.lang.InstantiationException ie)
    {
        throw new AdapterException("Could not get/instatiate class[" + pClassname + "]",ie);
    }
  }

  //-------------------------------------
  public class AcquireSessionTestImpl extends AcquireSessionImpl
  {
    public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/base/AdapterTestService.java#2 $$Change: 651448 $";

    String mCISId;

    public AcquireSessionTestImpl(String pCISId)
    {
        // Built in complete mode with null collaborators; it logs through this service. mCISId is
        // kept only for log output.
        super(null, null ,AcquireSessionMode.EComplete, null, null, (ApplicationLogging)AdapterTestService.this);
        mCISId = pCISId;
    }
    //-------------------------------------
    @Override
    public LoaderCommandResponse processCommand( atg.search.adapter.loader.LoaderCommand pCommand )
    {
      logTrace("AcquireSession[" + mCISId + "] processCommand [" + pCommand.getCommandName() + "]");

      // Each command is answered at once with EDone, so the source under test sees every loader
      // command succeed with no further processing by this session.
      atg.search.adapter.loader.LoaderCommandResponse response = new atg.search.adapter.loader.LoaderCommandResponseImpl( pCommand );
      response.setResponseCode( atg.search.adapter.loader.LoaderCommandResponseCode.EDone );
      return response;
    }

  } // end inner class AcquireSessionTestImpl

    //-------------------------------------
    /**
     *  assume an already running nucleus
     */
    public void testContentItemSource()
    {

      logTrace("testContentItemSource");

      logTrace("mContentSourceAdapterId=" + mContentSourceAdapterId);
      logTrace("mContentSourceAdapterClass =" + mContentSourceAdapterClass);
      logTrace("mContentSourceAdapterPath=" + mContentSourceAdapterPath);
      logTrace("mContentItemSourceIds=" + mContentItemSourceIds);
      logTrace("mContentAdapterExtraConfig=" + mContentAdapterExtraConfig);
      logTrace("GET/INSTANTIATE ContentItemAdapter");
      ContentItemAdapter targetAdapter = null;
      try
      {
        // Resolution order is id, then class name, then component path. The first property that is
        // non-null and longer than 3 characters wins, so a 3-character value such as "abc" counts
        // as unset.
        if (null != mContentSourceAdapterId && mContentSourceAdapterId.length() > 3)
        {
          logTrace(" using mContentSourceAdapterId ");
          // get the contentsourceadapter
          try {
            // The ContentSourceAdapter repository entry is fetched by id; a missing entry raises
            // FinderException, which is handled below.
            ContentSourceAdapter adapterConfig  = atg.searchadmin.repository.service.ServiceFactory.getInstance().getContentService().getContentSourceAdapterById(mContentSourceAdapterId);
            // A handling service path, when present, takes precedence over any $class in the
            // entry's extra configuration.
            String sComponentPath = adapterConfig.getHandlingService();
            if (null != sComponentPath )
            {
                // try NUCLEUS Path as handling service.
                targetAdapter = atg.searchadmin.repository.service.ServiceFactory.getInstance().getAdapterClassInvokerService().getContentItemAdapterFromNucleus( sComponentPath );
            }
            else
            {
              // try extra config class name
              Properties targetAdapterConfigProperties = new Properties();
              try
              {
                // The configuration text is parsed as properties here only to read $class; the
                // adapter later receives the raw text, not this Properties object.
                targetAdapterConfigProperties.load( new java.io.ByteArrayInputStream(adapterConfig.getExtraConfig().getConfiguration().getBytes()) );
              }
              catch (java.io.IOException ioe)
               {
                throw new AdapterException("error loading adapter config", ioe);
               }
                String targetAdapterClass = targetAdapterConfigProperties.getProperty("$class");
                if (null != targetAdapterClass )
                {
                  // try as class
                  targetAdapter = loadCIAdapterByClassName(targetAdapterClass);
                  // The adapter gets the same unparsed configuration string that $class was read
                  // from.
                  targetAdapter.setConfiguration( adapterConfig.getExtraConfig().getConfiguration() );
                }
                else
                {
                   throw new AdapterException("ContentSourceAdapter:[" + mContentSourceAdapterId + "] must either set handlingService or ExtraConfig.$class");
                }
            }
          }
          catch (javax.ejb.FinderException fe)
          {
            // An unknown id is logged as an error. targetAdapter stays null, so the method returns
            // at the check below.
            logError("ABORT - no ContentSourceAdapter found for id [" + mContentSourceAdapterId + "]", fe);
          }

        }
        else if (null != mContentSourceAdapterClass && mContentSourceAdapterClass.length() > 3)
        {
          logTrace(" using mContentSourceAdapterClass ");

          targetAdapter = loadCIAdapterByClassName(mContentSourceAdapterClass);
          // Uses the string built in setContentAdapterExtraConfig, so if only the class name was
          // set, the adapter receives null.
          targetAdapter.setConfiguration(mContentAdapterExtraConfigString);
        }
        else if (null != mContentSourceAdapterPath && mContentSourceAdapterPath.length() > 3)
        {
          targetAdapter = atg.searchadmin.repository.service.ServiceFactory.getInstance().getAdapterClassInvokerService().getContentItemAdapterFromNucleus(mContentSourceAdapterPath);
        }
        else
        {
          // No property qualified; targetAdapter stays null, and the method returns at the check
          // below.
          logError("no valid adapter specification ");
        }
      }
      catch (AdapterException ae)
      {
        // An AdapterException from any branch, including a missing $class or a failed class load,
        // ends the test here.
        logError("ABORT - could not resolve targetAdapter!");
        return;
      }
      // nothing to test without an adapter
      if (null == targetAdapter)
      {
        return;
      }
      logTrace("END GET/INSTANTIATE");

      logTrace("LIST ContentItemSources Id");
      // This listing only logs each id; the sources actually acquired come from
      // mContentItemSourceIds, not from this list.
      List CISList = targetAdapter.enumerateContentItemSources();
      Iterator itr = CISList.iterator();
      while (itr.hasNext())
      {
          String cisId = (String) itr.next();
          if ( cisId == null )
          {
            logError("invalid CIS Id");
          }
          else
          {
            logTrace(" Id=" + cisId);
          }
      }
      logTrace("DONE LIST");

      logTrace("GET ContentItemSources");
      // create selected of same size;
      ContentItemSource[] selectedSources = new ContentItemSource[mContentItemSourceIds.length];
      // Sources are fetched in order. The first AdapterException logs and returns, so no
      // acquisition starts for any source.
      for (int idx = 0 ; idx < mContentItemSourceIds.length ; idx++ )
      {
        try {
          selectedSources[idx] = targetAdapter.getContentItemSource( mContentItemSourceIds[idx] );
        }
        catch ( atg.search.adapter.exception.AdapterException ae )
        {
          logError( "Exception acquiring content for " + mContentItemSourceIds[idx], ae);
          return;
        }
      }
      logTrace("DONE GET");
      logTrace("PREPARE TestAcquisitionSession");
      AcquireSessionTestImpl[] testAcquisitionSessions = new AcquireSessionTestImpl[selectedSources.length];
      for ( int idx = 0 ; idx < testAcquisitionSessions.length ; idx++ )
      {
        // Each session is labelled with the requested id at the same index, so it lines up with
        // selectedSources.
        testAcquisitionSessions[idx] = new AcquireSessionTestImpl(mContentItemSourceIds[idx]);
      }
      logTrace("DONE PREPARE");


      logTrace("START BeginAcquire");
      for ( int idx = 0 ; idx < testAcquisitionSessions.length ; idx++ )
      {
        try {
          // Acquisitions start one at a time. On a failure the method returns at once, without
          // waiting for sessions that have already begun.
          selectedSources[idx].beginAcquire( testAcquisitionSessions[idx] );
        }
        catch ( atg.search.adapter.exception.AdapterException ae )
        {
          logError( "Exception acquiring content for " + selectedSources[idx], ae);
          return;
        }
      }
      logTrace("DONE BeginAcquire");
      logTrace("WAIT all complete");
      // Starts at the session count, so the loop body runs at least once; with an empty id array
      // it is 0 and the wait is skipped.
      int runningCount = testAcquisitionSessions.length;
      try
      {
        while ( runningCount > 0 )
        {
          // recount the sessions still running on each pass
          runningCount = testAcquisitionSessions.length;
          for ( int idx = 0 ; idx < testAcquisitionSessions.length ; idx++ )
          {
            // get the status:
            logDebug("session[" + idx + "] status = " + testAcquisitionSessions[idx].getStatus().toString() );
            // Any status other than ERunning counts as finished. Example: with three sessions and
            // one still ERunning, the count is 3 - 2 = 1, so the thread sleeps one second and
            // counts again.
            if ( testAcquisitionSessions[idx].getStatus() != AcquireSessionStatus.ERunning)
            {
              runningCount--;
            }
          }
          if ( runningCount > 0)
          {
            Thread.sleep(1000);
          }
        }
      }
      catch (InterruptedException ie)
      {
          // An interrupt ends the wait early; the method then logs completion and returns without
          // an error.
          logTrace("Interrupted! ");
      }
      logTrace("DONE WAIT");
      // all done.
    } // end testcontentItemSource

} // end class
