package atg.searchadmin.core;

import atg.search.adapter.loader.LoaderCommand;
import atg.search.adapter.loader.LoaderCommandResponse;

/**
 * This interface is for Searchadmin microthreading interface.
 */
public interface IndexingPipeline {
  /**
   * Fixed stage IDs and stage ID prefixes follow. Each prefix ends with a colon, unlike the fixed
   * IDs. submitCommand picks its target stage by the ID given in pStageId.
   */
  public static final String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/IndexingPipeline.java#2 $$Change: 651448 $";

  /**
   * Indicates Engine Dispatch pipeline stage.
   */
  public static final String ENGINEDISPATCH_STAGEID = "Engine Dispatch";

  /**
   * Indicates Index pipeline stage.
   */
  public static final String INDEX_STAGEID = "Index";

  /**
   * Indicates Partition pipeline stage.
   */
  public static final String PARTITION_STAGEPREFIX = "Partition:";

  /**
   * Indicates content source pipeline stage.
   */
  public static final String CONTENTSOURCE_STAGEPREFIX = "CSS:";

  /**
   * Engine stage.
   */
  public static final String ENGINE_STAGEPREFIX = "Index Driver for Partition:";

  /**
   * Gets occupancy.
   */
  public int getOccupancy ();

  /**
   * Returns true indicates pipeline is accepting command.
   */
  public boolean isAcceptingCommands();

  /**
   * Set accepting command flag.
   * @param pAcceptingCommands true if the pipeline shall accept commands
   */
  public void setAcceptingCommands(boolean pAcceptingCommands);

  /**
   * Submit a command to pipeline.
   * @param pStageId ID of the stage to submit the command to
   * @param pCommand the command to submit
   * @return the response to the command
   */
  public LoaderCommandResponse submitCommand(String pStageId, LoaderCommand pCommand);

  /**
   * Get signature.
   */
  public String getLayoutSignature();

}
