package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.HistoryData_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

/**
 * A generated abstract base class for HistoryData
 */
public abstract class _HistoryData_Impl 
	implements HistoryData_PV, Serializable
{
  //-------------------------------------
  // methods common to both bean and repository
  //-------------------------------------

  /*
   * @generated
   */
  public boolean isRemoved() throws EJBException { return false; }

  /*
   * @generated
   */
  public String _getItemDescriptorName()
  {
    return "historyData";
  }

  /*
   * @generated
   */
  public Class _getObjectInterfaceClass()
  {
    return HistoryData.class;
  }

  //-------------------------------------
  // generated bean/accessor methods
  //-------------------------------------

  /*
   * @generated
   */
	public void copyTo(HistoryData destination) throws EJBException
	{
		
			if (!getHasContentItemCount())
			{
				destination.setHasContentItemCount(false);
			}
			else
			{
				destination.setContentItemCount(getContentItemCount());
			}
			destination.setEndTime(getEndTime());
			
			if (!getHasRealPartitionSize())
			{
				destination.setHasRealPartitionSize(false);
			}
			else
			{
				destination.setRealPartitionSize(getRealPartitionSize());
			}
			destination.setStartTime(getStartTime());
			
			if (!getHasSuccessfulCompletion())
			{
				destination.setHasSuccessfulCompletion(false);
			}
			else
			{
				destination.setSuccessfulCompletion(isSuccessfulCompletion());
			}
			destination.setSyncStepStatuses(getSyncStepStatuses());
	}


}
