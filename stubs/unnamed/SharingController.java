// Stand-in for kotlinx.coroutines.flow.FlowCollector<SharingCommand> (emit with an explicit continuation).
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public interface SharingController {
    default Object emit(SharingCommand command, Continuation continuation) {
        return null;
    }
}
