/*
 * Sends a focus request to focus targets below each node registered in a requester. requestFocus
 * rejects the b and c markers, and it prints a warning and returns when nothing is registered. For
 * each registered node it then runs a depth-first search over the descendants, expanding
 * delegating nodes, until a FocusTargetNode accepts requestFocus(7) or the subtree is exhausted.
 * Each registered node gets its own search, so success on one still lets the next be tried.
 */
package unnamed;

/**
 * Requests focus for every node registered in focusRequesterNodes; b and c only serve as markers
 * that must not receive requests.
 */
public final class FocusRequester {
    public static final FocusRequester b = new FocusRequester();
    public static final FocusRequester c = new FocusRequester();
    public static final FocusRequester d = new FocusRequester();
    /**
     * Registered nodes, starting with a backing array of 16 slots. requestFocus reads only the
     * first size entries.
     */
    public final MutableNodeList focusRequesterNodes = new MutableNodeList(new FocusNode[16]);

    public static void requestFocus(FocusRequester focusRequester) {
        // A null requester throws NullPointerException here, before any other check.
        focusRequester.getClass();
        if (focusRequester == b || focusRequester == c) {
            Assertions.fail(
                    "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n");
            return;
        }
        MutableNodeList mutableNodeList = focusRequester.focusRequesterNodes;
        int size = mutableNodeList.size;
        if (size == 0) {
            System.out.println("FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
            return;
        }
        Object[] content = mutableNodeList.content;
        for (int i = 0; i < size; i++) {
            FocusNode focusNode = (FocusNode) content[i];
            // Every registered node must be attached before its subtree is searched.
            if (!((Node) focusNode).head.attached) {
                Checks.fail("visitChildren called on an unattached node");
            }
            MutableNodeList mutableNodeList2 = new MutableNodeList(new Node[16]);
            Node head = ((Node) focusNode).head;
            Node child = head.child;
            // Seeds the stack with the head's direct child, or with what NodeUtils.collect gathers
            // from the head when it has no child.
            if (child == null) {
                NodeUtils.collect(mutableNodeList2, head);
            } else {
                mutableNodeList2.add(child);
            }
            // Depth-first walk over the child nodes until a focus target accepts the request.
            search:
            while (mutableNodeList2.size != 0) {
                Node node = (Node) mutableNodeList2.removeAt(mutableNodeList2.size - 1);
                // A node without bit 1024 in kindMask is only expanded: its children are pushed
                // for later pops.
                if ((node.kindMask & 1024) == 0) {
                    NodeUtils.collect(mutableNodeList2, node);
                    continue;
                }
                // Follows the child chain to the first node whose aggregateMask has bit 1024,
                // searches from that node, and then leaves the chain.
                for (; node != null; node = node.child) {
                    if ((node.aggregateMask & 1024) != 0) {
                        MutableNodeList mutableNodeList3 = null;
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                if (((FocusTargetNode) node).requestFocus(7)) {
                                    break search;
                                }
                            } else if ((node.aggregateMask & 1024) != 0 && node instanceof DelegatingNode) {
                                Node delegate = ((DelegatingNode) node).delegate;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.aggregateMask & 1024) != 0) {
                                        if (++matches == 1) {
                                            node = delegate;
                                        } else {
                                            if (mutableNodeList3 == null) {
                                                mutableNodeList3 = new MutableNodeList(new Node[16]);
                                            }
                                            if (node != null) {
                                                mutableNodeList3.add(node);
                                                node = null;
                                            }
                                            mutableNodeList3.add(delegate);
                                        }
                                    }
                                }
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // After a target that refused, or a node that did not match, the next
                            // pending delegate is taken. When pop yields null, this chain ends.
                            node = NodeUtils.pop(mutableNodeList3);
                        }
                        break;
                    }
                }
            }
        }
    }
}
