/*
 * Maps each RequestStatus ordinal to a case number from 1 to 4: START, SUCCESS, COMPLETE, ERROR.
 * The table is filled once in the static initializer and sized from RequestStatus.values(). Any
 * constant not listed stays 0, which a switch on these numbers would send to its default.
 */
package login;

import com.weltania.cloudmemory.network.request.RequestStatus;

/**
 * Maps each RequestStatus to its switch case index.
 */
public final class RequestStatusSwitchMap {
    public static final int[] $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus = new int[RequestStatus.values().length];

    static {
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[RequestStatus.START.ordinal()] = 1;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[RequestStatus.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[RequestStatus.COMPLETE.ordinal()] = 3;
        $SwitchMap$com$lixg$cloudmemory$network$request$RequestStatus[RequestStatus.ERROR.ordinal()] = 4;
    }
}
