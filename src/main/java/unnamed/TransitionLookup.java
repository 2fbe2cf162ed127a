/*
 * Maps a transition segment to an animation spec. Mode 0 picks the size animation. An enter
 * segment (PreEnter to Visible) uses the enter spec's sizeChange animation. An exit segment
 * (Visible to PostExit) uses the exit spec's. SIZE_SPEC is used when neither applies or no
 * animation is set. Every other mode returns OFFSET_SPEC for any segment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitionLookup extends Lambda implements Function1 {
	public final byte mode;
	public final TransitionMeasureNode owner;

	public TransitionLookup(TransitionMeasureNode transitionMeasureNode, byte mode) {
		super(1);
		this.mode = mode;
		this.owner = transitionMeasureNode;
	}

	@Override
	public final Object invoke(Object argument) {
		byte mode = this.mode;
		EnterExitState postExit = EnterExitState.PostExit;
		SpringSpecValue defaultSpec = TransitionDefaults.OFFSET_SPEC;
		EnterExitState visible = EnterExitState.Visible;
		EnterExitState preEnter = EnterExitState.PreEnter;
		TransitionMeasureNode node = this.owner;
		switch(mode) {
		case 0: {
			TransitionData segment = (TransitionData)argument;
			AnimationSpecBase animationSpec;
			// The enter check runs first, so a segment matching both checks takes the enter
			// branch.
			if(segment.isTransition(preEnter, visible)) {
				SizeChange sizeChange = node.enterData.spec.sizeChange;
				if(sizeChange == null) {
					animationSpec = null;
				}
				else {
					animationSpec = sizeChange.animation;
				}
				// A missing sizeChange and a sizeChange without an animation both fall back to
				// SIZE_SPEC.
				return animationSpec == null ? TransitionDefaults.SIZE_SPEC : animationSpec;
			}
			if(segment.isTransition(visible, postExit)) {
				SizeChange sizeChange1 = node.exitData.spec.sizeChange;
				if(sizeChange1 == null) {
					animationSpec = null;
				}
				else {
					animationSpec = sizeChange1.animation;
				}
				return animationSpec == null ? TransitionDefaults.SIZE_SPEC : animationSpec;
			}
			// Segments that are neither enter nor exit, such as PreEnter to PostExit, always get
			// SIZE_SPEC.
			return TransitionDefaults.SIZE_SPEC;
		}
		default: {
			TransitionData segment1 = (TransitionData)argument;
			if(segment1.isTransition(preEnter, visible)) {
				TransitionSpec enterSpec = node.enterData.spec;
				return defaultSpec;
			}
			if(segment1.isTransition(visible, postExit)) {
				TransitionSpec exitSpec = node.exitData.spec;
				return defaultSpec;
			}
			return defaultSpec;
		}
		}
	}
}
