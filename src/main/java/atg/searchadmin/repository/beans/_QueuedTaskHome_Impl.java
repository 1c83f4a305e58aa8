package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.QueuedTaskHome_PV;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable base for the QueuedTask homes whose default wrap methods return null; the
 * repository home overrides both, while the bean home keeps these defaults.
 */
abstract class _QueuedTaskHome_Impl implements QueuedTaskHome_PV, Serializable
{

	public Collection wrapRepositoryItems(Collection pRepositoryItems) {
		return null;
	}
	

	public QueuedTask wrapRepositoryItem(RepositoryItem pRepositoryItem) {
		return null;
	}
	
}
