package atg.searchadmin.adapter.loader;

import atg.nucleus.logging.ApplicationLogging;
import atg.nucleus.logging.LoggingFormatter;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.SearchAdminException;
import atg.search.adapter.customization.CustomizationType;
import atg.search.adapter.loader.AcquireSessionMode;
import atg.search.adapter.loader.AcquireSessionStatus;
import atg.search.adapter.loader.ContentSourcedLoaderCommand;
import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;
import atg.search.adapter.loader.command.CustomizationItemCommand;
import atg.search.core.SynchronizationCallback;
import atg.search.index.IndexInfo;
import atg.search.routing.command.indexing.DocumentCommandProperties;
import atg.search.routing.command.indexing.IndexingRequest;
import atg.searchadmin.core.stage.IndexingPipelineSession;
import atg.searchadmin.repository.beans.ContentSource;
import atg.searchadmin.repository.beans.ContentSourceTargetIds;

import java.util.List;

/**
 * Wraps one IndexingPipelineSession. Before submitting each command it stamps the command with
 * this session's content source or customization data and an item description. It also counts
 * successes and failures.
 */
public class AcquireSessionImpl extends LoggingFormatter  implements ContentSourcedAcquireSession {

	public static final String CLASS_VERSION =
	  "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/adapter/loader/AcquireSessionImpl.java#2 $$Change: 651448 $";

	/**
	 * Each processCommand call increments exactly one of these two counters, chosen by whether
	 * submitCommand throws SearchAdminException.
	 */
	int mCommandProcessingErrors;
	int mCommandProcessingSuccesses;

	ContentSource mContentSource;


	IndexingPipelineSession mIndexingPipelineSession;
	String mIndexingPipelineStageString;
	SearchIndex mIndex;
	String mCustomizationItemInfoId;
	String mAdapterId;
	String mCustomizationId;
	CustomizationType mCustomizationType;

	//hold this until someone want that.
	private IndexInfo mIndexInfo;

	AcquireSessionStatus mAcquireSessionStatus;

	AcquireSessionMode mAcquireSessionMode;

	/**
	 * Status always starts as ERunning, and only notify changes it later. The logger goes to
	 * LoggingFormatter.
	 */
	public AcquireSessionImpl(IndexingPipelineSession  pIndexingPipelineSession,
							String pIndexingPipelineStageString,
							AcquireSessionMode pAcquireSessionMode,
							ContentSource pContentSource,
							SearchIndex pIndex,
							ApplicationLogging pLogger) {
		super(pLogger);
		mIndexingPipelineSession = pIndexingPipelineSession;
		mIndexingPipelineStageString = pIndexingPipelineStageString;
		mAcquireSessionStatus = AcquireSessionStatus.ERunning;
		mAcquireSessionMode = pAcquireSessionMode;
		mContentSource = pContentSource;
		mIndex = pIndex;
	}

	public void setContentSource(ContentSource pContent){
		this.mContentSource = pContent;
	}	

	public ContentSource getContentSource() {
		return mContentSource;
	}

	public String getContentSourceId() {
		return (mContentSource == null ? null : mContentSource.getId());
	}
	public String getSharedContentSourceId() {
		return (mContentSource == null ? null : mContentSource.getSharedId());
	}
	public void setIndexInfo(IndexInfo pIndexInfo) {
		mIndexInfo = pIndexInfo;
	}
	public IndexInfo getIndexInfo() {
		return mIndexInfo;
	}

	/**
	 * Set to indicate if this session is for a CustomizationItem.
	 */
	public void setCustomizationItemInfoId(String pCustomizationItemInfoId) {
		mCustomizationItemInfoId = pCustomizationItemInfoId;
	}
	public String getCustomizationItemInfoId() {
		return mCustomizationItemInfoId;
	}

	public String getAdapterId() {
		return mAdapterId;
	}

	public void setAdapterId(String pAdapterId) {
		mAdapterId = pAdapterId;
	}

	public String getCustomizationId() {
		return mCustomizationId;
	}

	public void setCustomizationId(String pCustomizationId) {
		mCustomizationId = pCustomizationId;
	}

	public CustomizationType getCustomizationType() {
		return mCustomizationType;
	}

	public void setCustomizationType(CustomizationType pCustomizationType) {
		mCustomizationType = pCustomizationType;
	}

	public void notify(AcquireSessionStatus pStatus) {
		mAcquireSessionStatus = pStatus;
	}

	/**
	 * Performs some processing on the command before submitting it to the indexing pipeline:
	 * 1.) If the command is for a ContentSourcedLoaderCommand, we set the contentsource on the command
	 * 2.) If the command is for a CustomizationItemCommand 
	 * 2.a) If there is a mCustomizationId
	 * 2.b) If there is a mAdapterId
	 * 2.c) If there is a mCustomizationType 
	 * 3.) It mCustomizationItemInfoId is set, set the doc description to "cust-"+mCustomizationItemInfoId
	 * 4.) Otherwise set the doc description to "cont-"+ContentSourceId, unless a customization
	 *     command is replayed by a session without content source: it keeps its description
	 */
	public LoaderCommandResponse processCommand(LoaderCommand pCommand) {
		// special processing of commands for content sources:
		if ( mContentSource != null && (pCommand instanceof ContentSourcedLoaderCommand)) {
			// Reached only when a content source is set. With none set, a
			// ContentSourcedLoaderCommand is passed through unchanged unless it is also a
			// CustomizationItemCommand.
			ContentSourcedLoaderCommand command = (ContentSourcedLoaderCommand) pCommand;
			command.setContentSource(mContentSource);
		} else if ( pCommand instanceof CustomizationItemCommand) {
			CustomizationItemCommand loadCommand = (CustomizationItemCommand) pCommand;
			// Only non-null session values are copied, so values already set on the command
			// survive when the session has none.
			if (getCustomizationId() != null) {
				loadCommand.setCustomizationId(getCustomizationId());
			}
			if (getAdapterId() != null) {
				loadCommand.setCustomizationAdapterId(getAdapterId());
			}
			if (getCustomizationType() != null) {
				loadCommand.setCustomizationType(getCustomizationType());
			}
		}


		// The customization item info id takes precedence over the content source id. With info id
		// "42" the description is "cust-42". With no info id and content source "cs1" it is
		// "cont-cs1". A customization command replayed by a session with neither keeps the
		// description it was cached with; any other command then gets "cont-null", because string
		// concatenation renders null that way.
		if ( pCommand.getSearchEngineRequest() instanceof IndexingRequest ) {
			IndexingRequest sreq = (IndexingRequest) pCommand.getSearchEngineRequest();
			if (getCustomizationItemInfoId() != null) {
				sreq.setItemDescription(ItemDescriptionDecoder.CUSTOMIZATION_ADAPTER_PREFIX+getCustomizationItemInfoId());
			} else if (mContentSource != null || !(pCommand instanceof CustomizationItemCommand)) {
				sreq.setItemDescription(ItemDescriptionDecoder.CONTENT_ADAPTER_PREFIX+getContentSourceId());
			}
		}

		// A SearchAdminException is reported as non-fatal and null is returned, so replayCommands
		// keeps going. Other exceptions propagate and increment neither counter.
		try {
			LoaderCommandResponse lcrResult = mIndexingPipelineSession.submitCommand(pCommand);
			mCommandProcessingSuccesses++;
			return lcrResult;
	    }
	    catch (SearchAdminException e) {
	    	// The URL stays null unless the request carries DocumentCommandProperties.
	    	String strDocumentURL = null;
	    	if (pCommand.getSearchEngineRequest() instanceof DocumentCommandProperties) {
	    		strDocumentURL = ((DocumentCommandProperties)pCommand.getSearchEngineRequest()).getDocUrl();
	    	}
	    	notifyError(e, false, strDocumentURL);
	    	mCommandProcessingErrors++;
	    	return null;
	    }	    
	}

	public AcquireSessionStatus getStatus() {
		return mAcquireSessionStatus;
	}
	public AcquireSessionMode getMode() {
		return mAcquireSessionMode;
	}
	
	public void addSynchronizationCallback(SynchronizationCallback pCallback) {
		mIndexingPipelineSession.addSynchronizationCallback(pCallback);
	}

	public String getProjectId() {
		return mIndexingPipelineSession.getSearchProject().getId();
	}


	/**
	 * Returns null when the project has no current index.
	 */
	public String getProjectsCurrentIndexId() {
		
		if (null == mIndexingPipelineSession.getSearchProject().getCurrentIndex()) {
			return null;
		} else {
			return mIndexingPipelineSession.getSearchProject().getCurrentIndex().getId();
		}
	}
	public String getNewIndexId() {
		return mIndex.getId();
	}

	public void setAttribute(String pName, Object pValue) {
		mIndexingPipelineSession.setAttribute(pName, pValue);
	}
	public Object getAttribute(String pName) {
		return mIndexingPipelineSession.getAttribute(pName);
	}

	/**
	 * A null list is a no-op. Each command goes through processCommand again, so it is re-stamped
	 * with this session's values. A failure does not stop the loop, and responses are discarded.
	 */
	public void replayCommands(List<LoaderCommand> pCommands) {
		if (pCommands != null) {
			for (LoaderCommand lcCur: pCommands) {
				processCommand(lcCur);
			}
		}
	}

	/**
	 * In EComplete mode this returns null before any lookup. Otherwise it looks up the target ids
	 * by shared content source id and returns null when no entry is found.
	 */
	public String getLastUpdatedIndexIdForContentSource() {
		if (AcquireSessionMode.EComplete.equals(getMode()) ) {
			return null;

		}
		ContentSourceTargetIds targetIds = (ContentSourceTargetIds) mIndexingPipelineSession.getSearchProject().getSharedContentSourceIdToTargetIds().get( getSharedContentSourceId());
		if (targetIds == null) {
			return null;
		} else {
			return targetIds.getIndexId();
		}
	}

	/**
	 * The last argument to the pipeline session is always null here.
	 */
	public void notifyError(Exception pException, boolean pFatal, String pDocumentUrl) {
		mIndexingPipelineSession.notifyError(pException, pFatal, pDocumentUrl, null);
	}

	@Override
	public String toString() {
		// Example with no index: "SearchIndex={id:<null>, logicalPartitions:[]}". Each partition
		// is appended as id:"name", and the last one keeps its trailing comma.
		StringBuffer sb = new StringBuffer();
		sb.append("IndexingPipelineSession=");
		sb.append(mIndexingPipelineSession);
		sb.append(", IndexingPipelineStageString=");
		sb.append(mIndexingPipelineStageString);
		sb.append(", SearchIndex={id:");
		sb.append( (mIndex==null ? "<null>" : mIndex.getId()));
		sb.append(", logicalPartitions:[");
		if (mIndex != null) {
			List<LogicalPartition> lps = mIndex.getLogicalPartitions();
			if (lps != null) {
				for (LogicalPartition lp: lps) {
					sb.append(lp.getId());
					sb.append(":\"");
					sb.append(lp.getName());
					sb.append("\",");
				}
			}			
		}
		sb.append("]}");
		return sb.toString();
	}
}
