/*
 * Builds two identical tables from RequestStatus ordinal to case number, one for each switch that
 * reads them. Both are filled once in the static initializer with START=1, SUCCESS=2, COMPLETE=3
 * and ERROR=4. Any constant not listed reads 0.
 */
package login;

import com.weltania.cloudmemory.network.request.RequestStatus;

/**
 * Maps each RequestStatus to its switch case index, for two switches.
 */
public final class RequestStatusSwitchMapAlt {
    public static final int[] $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus = new int[RequestStatus.values().length];
    /**
     * A blank final, so Java requires exactly one assignment to it. That assignment happens in the
     * static block, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$;

    static {
        // The constants are held in locals so both tables use the same ordinals.
        RequestStatus start = RequestStatus.START;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[start.ordinal()] = 1;
        RequestStatus success = RequestStatus.SUCCESS;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[success.ordinal()] = 2;
        RequestStatus complete = RequestStatus.COMPLETE;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[complete.ordinal()] = 3;
        RequestStatus error = RequestStatus.ERROR;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[error.ordinal()] = 4;
        // Sized the same way as the first table, so every ordinal has a slot.
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$ = new int[RequestStatus.values().length];
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$[start.ordinal()] = 1;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$[success.ordinal()] = 2;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$[complete.ordinal()] = 3;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus$[error.ordinal()] = 4;
    }
}
