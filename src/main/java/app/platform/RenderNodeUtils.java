package app.platform;

import android.app.Notification;
import android.content.pm.ServiceInfo;
import android.graphics.RenderNode;
import android.view.Window;

import com.garvaro.ui.feature.explorer.ui.task.TaskService;

public abstract class RenderNodeUtils {
  /**
   * Creates the RenderNode used for the overscroll edge effect.
   *
   * @return the newly created RenderNode
   */
  static public RenderNode createEdgeEffectNode() {
    // The name only labels the node for debugging. It has no effect on drawing.
    return new RenderNode("AndroidEdgeEffectOverscrollEffect");
  }

  /**
   * Set the size of a RenderNode
   *
   * @param renderNode render node whose size to set.
   * @param width new width of the RenderNode
   * @param height new height of the RenderNode
   */
  static public void setNodeSize(RenderNode renderNode, int width, int height) {
    // Bounds always start at the origin, so width and height become the right and bottom edges.
    renderNode.setPosition(0, 0, width, height);
  }

  /** Disables status bar contrast enforcement. */
  public static void disableStatusBarContrast(Window window) {
    window.setStatusBarContrastEnforced(false);
  }

  /** Starts the service in the foreground with notification id 1 and the data sync foreground service type. */
  public static void startForegroundWithNotification(TaskService service, Notification notification) {
    // The notification id passed to startForeground must not be zero. This overload, which takes a
    // service type, needs API 29 or higher.
    service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
  }

  /** Creates the RenderNode used by the editor. */
  public static RenderNode createEditorRenderNode() {

    return new RenderNode("editorRenderNode");
  }

  /** Enables navigation bar contrast enforcement. */
  public static void enforceNavigationBarContrast(Window window) {
    window.setNavigationBarContrastEnforced(true);
  }
}
