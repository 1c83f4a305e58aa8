/*
 * Lets one thread block inside shouldCompleteAfterEstimation, publishing its estimation result,
 * until another thread supplies a decision through setShouldComplete. The decision, the waiting
 * thread and the result are shared fields guarded by the object's monitor. The setter interrupts
 * the waiting thread to cut its 30-second sleep short, and the waiter rechecks after each wake. A
 * decision set before the wait starts is returned at once, and because nothing clears it, later
 * calls also return it without waiting.
 */
package atg.searchadmin.core;

import atg.search.routing.IndexEstimationResult;

public class EstimationResultCallbackImpl implements EstimationResultCallback {
    public static String CLASS_VERSION = "$Id: //application/SearchAdmin/version/10.0.3/common/src/java/atg/searchadmin/core/EstimationResultCallbackImpl.java#2 $$Change: 651448 $";
    
    /**
     * Null means no decision yet, and the wait loop keeps running while it stays null.
     */
    private Boolean mShouldRun;
    private Thread mWaitingThread;
    private IndexEstimationResult mIndexEstimationResult;

    protected synchronized void setWaitingThread(Thread pWaitingThread) {
        mWaitingThread = pWaitingThread;
    }
    
    protected synchronized Thread getWaitingThread() {
        return mWaitingThread;
    }
    
    public synchronized boolean isWaiting() {
        return mWaitingThread != null;
    }
    
    public synchronized void setShouldComplete(boolean pValue) {
        mShouldRun = pValue ? Boolean.TRUE : Boolean.FALSE;
        if (mWaitingThread != null)
            mWaitingThread.interrupt();
    }
    
    public synchronized Boolean getShouldCompleteBoolean() {
        return mShouldRun;
    }

    public synchronized void setIndexEstimationResult(IndexEstimationResult pIndexEstimationResult) {
        mIndexEstimationResult = pIndexEstimationResult;
    }

    public synchronized IndexEstimationResult getIndexEstimationResult() {
        return mIndexEstimationResult;
    }

    public boolean shouldCompleteAfterEstimation(IndexEstimationResult pIndexEstimationResult) {
        boolean shouldRun = false;
        try {
            // The thread is registered before the decision is read, so a setter that runs after
            // this point sees the thread and interrupts it.
            setWaitingThread(Thread.currentThread());
            setIndexEstimationResult(pIndexEstimationResult);
            Boolean shouldRunBoolean = getShouldCompleteBoolean();
            // wait until setShouldComplete is called; it interrupts the sleep
            while (shouldRunBoolean == null) {
                try {
                    Thread.sleep(30000);
                } catch (InterruptedException ie) {
                }
                shouldRunBoolean = getShouldCompleteBoolean();
            }
            shouldRun = shouldRunBoolean.booleanValue();
        } finally {
            setWaitingThread(null);
            // consume an interrupt from setShouldComplete that no sleep took up
            Thread.interrupted();
        }
        return shouldRun;
    }
}
