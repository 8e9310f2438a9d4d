/*
 * Wraps one OcclusionRepository so it can be passed around as draggable state.
 */
package app.ui;

import app.occlusion.OcclusionRepository;

public final class DraggableStateOwner {
   public final OcclusionRepository draggableState;

   public DraggableStateOwner(OcclusionRepository draggableState) {
      this.draggableState = draggableState;
   }
}
