[
  {"id": 1, "video_name": "Red", "video_url": "http://127.0.0.1:8000/1.mp4", "like_count": "120", "comment_count": "14"},
  {"id": 2, "video_name": "Green", "video_url": "http://127.0.0.1:8000/2.mp4", "like_count": "87", "comment_count": "5"},
  {"id": 3, "video_name": "Blue", "video_url": "http://127.0.0.1:8000/3.mp4", "like_count": "301", "comment_count": "42"}
]
