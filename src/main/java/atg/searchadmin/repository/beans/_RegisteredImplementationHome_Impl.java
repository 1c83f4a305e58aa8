package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.RegisteredImplementationHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable base for the RegisteredImplementation homes. Its wrap methods return null, and the
 * bean home keeps these defaults, so wrapping through it yields null.
 */
abstract class _RegisteredImplementationHome_Impl implements RegisteredImplementationHome_PV, Serializable
{

	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		return null;
	}
	

	public RegisteredImplementation wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return null;
	}
	
}
