/*
 * Holds what both ContentSourceAdapter variants share: the item descriptor name, the object
 * interface, a never-removed default and property copying.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ContentSourceAdapter_PV;

import javax.ejb.EJBException;

public abstract class _ContentSourceAdapter_Impl implements ContentSourceAdapter_PV, java.io.Serializable {
	public boolean isRemoved() throws EJBException {
		return false;
	}

	public String _getItemDescriptorName() {
		return "contentSourceAdapter";
	}

	public Class _getObjectInterfaceClass() {
		return ContentSourceAdapter.class;
	}

	/**
	 * Copies every property except id, so the destination keeps its own identity.
	 */
	public void copyTo(ContentSourceAdapter destination) throws EJBException {
		destination.setExtraConfig(getExtraConfig());
		destination.setHandlingService(getHandlingService());
		destination.setName(getName());
		destination.setParent(getParent());
	}
}
