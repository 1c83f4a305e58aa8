/*
 * Base for the QueuedTask implementations that fixes the item descriptor name and the interface
 * class, and reports not removed unless a subclass overrides isRemoved.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.QueuedTask_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _QueuedTask_Impl implements QueuedTask_PV, Serializable {

	public boolean isRemoved() throws EJBException {
		return false;
	}
	

	public String _getItemDescriptorName() {
		return "queuedTask";
	}
	

	public Class _getObjectInterfaceClass() {
		return QueuedTask.class;
	}
	

	public void copyTo(QueuedTask destination) throws EJBException {

		// Only baseSyncTaskId and qtime are copied; the destination's id is left untouched, so it
		// keeps its own identity.
		destination.setBaseSyncTaskId(this.getBaseSyncTaskId());
		destination.setQtime(this.getQtime());
	}

}
