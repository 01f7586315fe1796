/* Plain stand-in for the native map renderer's C library (mln_*), not the renderer itself,
 * written from the calls the Kotlin bindings make.
 *
 * Internal header of camera.c and geo.c: the camera layouts the bindings write and read, the
 * spherical web mercator math on 512-pixel tiles (geo.c). */
#ifndef STUB_CAMERA_H
#define STUB_CAMERA_H

#include "stub_map.h"

typedef struct { double top, left, bottom, right; } stub_edge_insets;

/* mln_camera (96 bytes, no size field). */
typedef struct {
    mln_lat_lng center;
    double center_altitude;
    stub_edge_insets padding;
    double zoom, bearing, pitch, roll, field_of_view;
} stub_abi_camera;

/* mln_camera_options (120 bytes): size, presence mask, then the fields. */
enum {
    CAMERA_CENTER = 0x1, CAMERA_ZOOM = 0x2, CAMERA_BEARING = 0x4, CAMERA_PITCH = 0x8,
    CAMERA_ALTITUDE = 0x10, CAMERA_PADDING = 0x20, CAMERA_ANCHOR = 0x40, CAMERA_ROLL = 0x80,
    CAMERA_FOV = 0x100,
};
typedef struct {
    uint32_t size, fields;
    mln_lat_lng center;
    double center_altitude;
    stub_edge_insets padding;
    mln_screen_point anchor;
    double zoom, bearing, pitch, roll, field_of_view;
} stub_camera_options;

_Static_assert(sizeof(stub_abi_camera) == 96, "camera");
_Static_assert(sizeof(stub_camera_options) == 120 && offsetof(stub_camera_options, zoom) == 80,
               "camera options");


void stub_camera_to_abi(const stub_camera *camera, stub_abi_camera *out);
void stub_camera_from_abi(const stub_abi_camera *in, stub_camera *out);

/* Screen point of coordinate: its world point (512 * 2^zoom logical pixels around the globe)
 * minus the center's, turned by -bearing (bearing = compass direction of the screen's top), plus
 * the middle of the area inside the camera's padding. */
mln_screen_point stub_pixel_for(const stub_camera *camera, mln_logical_extent extent,
                                mln_lat_lng coordinate);
/* The inverse; wrap brings the longitude into [-180, 180). */
mln_lat_lng stub_lat_lng_for(const stub_camera *camera, mln_logical_extent extent,
                             mln_screen_point point, bool wrap);
/* Moves the camera's center so that coordinate shows at point. */
void stub_camera_keep(stub_camera *camera, mln_logical_extent extent, mln_lat_lng coordinate,
                      mln_screen_point point);
/* Applies the present fields of options (read within its size); an anchor without a center keeps
 * the coordinate under the anchor in place. */
void stub_camera_apply(stub_camera *camera, mln_logical_extent extent,
                       const stub_camera_options *options);
/* The bounds of what the extent shows. */
mln_lat_lng_bounds stub_visible_bounds(const stub_camera *camera, mln_logical_extent extent);

#endif
